/*
 * Stores the spot where a player died as the last location in their player file.
 */
package me.welretra.formersessentials.listeners;

import me.welretra.formersessentials.FormersEssentials;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener {

    @EventHandler
    public void onDeath(PlayerDeathEvent event){
        final Player player = event.getEntity();
        // Uses the cached file, which exists only after JoinListener has called addPlayerFile for
        // this player.
        FormersEssentials.getInstance().getPlayerFileManager().getPlayerFile(player).setLastLocation(player.getLocation());
    }

}
