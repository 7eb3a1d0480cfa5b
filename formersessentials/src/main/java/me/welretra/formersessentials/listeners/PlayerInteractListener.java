/*
 * Freezes jailed players by cancelling their interactions and movement unless the plugin config's
 * canMove flag is true.
 */
package me.welretra.formersessentials.listeners;

import me.welretra.formersessentials.FormersEssentials;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerInteractListener implements Listener {

    /**
     * Captured once, when the listener is constructed.
     */
    FormersEssentials plugin = FormersEssentials.getInstance();

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        if (plugin.getJailManager().isPlayerJailed(player)) {
            // getBoolean yields false when the key is absent and has no default, so jailed players
            // stay frozen unless canMove is set to true; the value is read again on every event.
            if (!plugin.getConfig().getBoolean("canMove")) {
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        if (plugin.getJailManager().isPlayerJailed(player)) {
            if (!plugin.getConfig().getBoolean("canMove")) {
                event.setCancelled(true);
            }
        }
    }
}
