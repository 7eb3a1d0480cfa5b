/*
 * Rewrites each chat message. A jailed player's message is cancelled when the config value canChat
 * is false, and a chatColor in the player file tints the text or makes it rainbow. A configured
 * chatFormat, with %p and %w filled in, becomes the start of the line.
 */
package me.welretra.formersessentials.listeners;

import java.util.Random;

import me.welretra.formersessentials.FormersEssentials;
import me.welretra.formersessentials.utils.MiscUtils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

    private FormersEssentials plugin = FormersEssentials.getInstance();

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        String message = event.getMessage();
        Player player = event.getPlayer();

        if (plugin.getJailManager().isPlayerJailed(player)) {
            if (!plugin.getConfig().getBoolean("canChat")) {
                // Cancelling does not return, so the colour and format steps below still run on
                // the cancelled event.
                event.setCancelled(true);
            }
        }

        if (plugin.getPlayerFileManager().getPlayerFile(player).getPlayerData().contains("chatColor")) {
            String chatColor = plugin.getPlayerFileManager().getPlayerFile(player).getPlayerData().getString("chatColor");

            if (chatColor.equalsIgnoreCase("rainbow")) {
                StringBuilder sb = new StringBuilder();
                Random random = new Random();

                for (Character character : message.toCharArray()) {
                    // Each character gets its own random colour: nextInt(16) gives 0 to 15,
                    // toHexString turns 10 into a, and getByChar maps that code character to a
                    // colour.
                    sb.append(ChatColor.getByChar(Integer.toHexString(random.nextInt(16))));
                    sb.append(character);
                }

                message = sb.toString();
            } else {
                // The stored value is taken as a colour code after &, which
                // translateAlternateColorCodes turns into a real colour below.
                message = "&"+ chatColor + message;
            }
        }

        if (plugin.getConfig().contains("chatFormat")) {
            String format = MiscUtils.getFormattedString(plugin.getConfiguration().getString("chatFormat"), event.getPlayer());
            // The message becomes part of a format string, so '%' must be escaped
            event.setFormat(ChatColor.translateAlternateColorCodes('&', format) + ChatColor.translateAlternateColorCodes('&', message).replace("%", "%%"));
        }
    }
}
