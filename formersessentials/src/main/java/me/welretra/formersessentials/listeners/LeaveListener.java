/*
 * On quit, drops the player's cached file from the manager and sets the quit message from the
 * configured template, with '&' colour codes translated.
 */
package me.welretra.formersessentials.listeners;

import me.welretra.formersessentials.FormersEssentials;
import me.welretra.formersessentials.utils.MiscUtils;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveListener implements Listener {

    private FormersEssentials plugin = FormersEssentials.getInstance();

    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent event){
        // Removal discards the in-memory message queue, while stored data stays on disk because
        // PlayerFile writes save immediately.
        plugin.getPlayerFileManager().removePlayerFile(event.getPlayer());
        event.setQuitMessage(ChatColor.translateAlternateColorCodes('&', MiscUtils.getFormattedString(plugin.getConfiguration().getString("quitMessage"), event.getPlayer())));
    }
}
