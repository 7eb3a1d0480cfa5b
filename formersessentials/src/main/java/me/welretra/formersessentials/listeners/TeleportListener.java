/*
 * Blocks teleports of jailed players and records where each teleport started, which Jail later
 * uses as the release point.
 */
package me.welretra.formersessentials.listeners;

import me.welretra.formersessentials.FormersEssentials;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

public class TeleportListener implements Listener {

    @EventHandler
    public void onPlayerTeleport(PlayerTeleportEvent event) {
        Player player = event.getPlayer();

        if (FormersEssentials.getInstance().getJailManager().isPlayerJailed(player))
            event.setCancelled(true);

        // The origin is stored for every cause except spectating and unknown ones, so a command
        // teleport away from a spawn point saves that spawn point.
        if (!event.getCause().equals(PlayerTeleportEvent.TeleportCause.SPECTATE) &&
                !event.getCause().equals(PlayerTeleportEvent.TeleportCause.UNKNOWN))
            FormersEssentials.getInstance().getPlayerFileManager().getPlayerFile(player).setLastLocation(event.getFrom());
    }
}
