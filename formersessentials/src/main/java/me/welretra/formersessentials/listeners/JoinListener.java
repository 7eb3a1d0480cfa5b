/*
 * On join, registers the player's file and sets the join message from the config template. It
 * applies any stored nickname, sends the motd when one is configured, and announces stored
 * messages. Those messages are copied into the file's in-memory queue for later reading.
 */
package me.welretra.formersessentials.listeners;

import java.util.Map;
import java.util.function.BiConsumer;

import me.welretra.formersessentials.FormersEssentials;
import me.welretra.formersessentials.files.PlayerFile;
import me.welretra.formersessentials.utils.Messager;
import me.welretra.formersessentials.utils.MiscUtils;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    private FormersEssentials plugin = FormersEssentials.getInstance();

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // Returns the already cached file if one is registered, so no second object is made for
        // the same player.
        final PlayerFile playerFile = plugin.getPlayerFileManager().addPlayerFile(event.getPlayer());
        // Colour codes written with '&' in the configured template are turned into chat colours.
        event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', MiscUtils.getFormattedString(plugin.getConfiguration().getString("joinMessage"), event.getPlayer())));

        if (playerFile.getPlayerData().contains("nickname"))
            event.getPlayer().setDisplayName(String.valueOf(playerFile.getPlayerData().get("nickname")));

        if (plugin.getConfig().contains("motd")) {
            Messager.getInstance().plain(event.getPlayer(), MiscUtils.getFormattedString(plugin.getConfiguration().getString("motd"), event.getPlayer()));
        }

        // The queue is fresh here because LeaveListener drops the PlayerFile on quit, so entries
        // are not duplicated across sessions.
        if (playerFile.getPlayerData().contains("messages")) {
            Map<String, Object> messages = playerFile.getPlayerData().getConfigurationSection("messages").getValues(false);
            Messager.getInstance().info(event.getPlayer(), String.format("You have %s message(s)", messages.size()));
            Messager.getInstance().info(event.getPlayer(), "Use /read to read the first message in the list.");
            messages.forEach(new BiConsumer<String, Object>() {
                @Override
                public void accept(String s, Object o) {
                    // Each entry becomes one line. For example, key "a" with value "hi" is queued
                    // as "a -> hi".
                    playerFile.getMessageQueue().add(s + " -> " + o);
                }
            });
        }
    }
}
