/*
 * Shows a player one stored message per run, taken from the head of the message queue in their
 * player file and shown in gold.
 */
package me.welretra.formersessentials.command.commands.chat;

import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.command.FormerCommand;
import me.welretra.formersessentials.files.PlayerFile;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReadMsgCommand extends FormerCommand {

    @Override
    public String getName() {
        return "read";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            messager.onlyPlayers(sender);
            // Returning false also makes Bukkit show the command's usage text.
            return false;
        }

        Player player = (Player) sender;
        PlayerFile playerFile = playerFileManager.getPlayerFile(player);
        // poll removes the message as it reads it, so each message is shown only once. It returns
        // null when the queue is empty.
        String message = playerFile.getMessageQueue().poll();

        if (message == null) {
            messager.info(player, "You have no messages.");
            return true;
        }

        messager.plain(player, ChatColor.GOLD + message);

        return true;
    }

    @Nullable
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // A null result lets Bukkit fall back to suggesting online player names.
        return null;
    }

}
