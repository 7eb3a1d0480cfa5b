package me.welretra.formersessentials.listeners;

import java.util.Random;

import me.welretra.formersessentials.FormersEssentials;
import me.welretra.formersessentials.utils.MiscUtils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Applies a player's stored chat colour and the configured chat format.
 */
public class ChatListener implements Listener {

    private FormersEssentials plugin = FormersEssentials.getInstance();

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event){

        String message = event.getMessage();
        Player player = event.getPlayer();

        // Expects the player to have a cached file, which JoinListener adds on join.
        if(plugin.getPlayerFileManager().getPlayerFile(player).getPlayerData().contains("chatColor")){
            String chatColor = plugin.getPlayerFileManager().getPlayerFile(player).getPlayerData().getString("chatColor");

            // "rainbow" gives each character a random colour from the sixteen codes 0 to f.
            if(chatColor.equalsIgnoreCase("rainbow")){
                StringBuilder sb = new StringBuilder();
                Random random = new Random();
                for(Character character : message.toCharArray()){
                    // nextInt(16) returns 0 to 15, so toHexString yields a single digit from "0"
                    // to "f".
                    sb.append(ChatColor.getByChar(Integer.toHexString(random.nextInt(16))));
                    sb.append(character);
                }
                message = sb.toString();
            }else{
                // Any other value is treated as a colour code character, so "c" becomes "&c".
                message = "&" + chatColor + message;
            }

        }

        if(plugin.getConfig().contains("chatFormat")){
            String format = MiscUtils.getFormattedString(plugin.getConfiguration().getString("chatFormat"), event.getPlayer());
            // The message becomes part of a format string, so '%' must be escaped
            event.setFormat(ChatColor.translateAlternateColorCodes('&', format) + ChatColor.translateAlternateColorCodes('&', message).replace("%", "%%"));
        }
    }
}
