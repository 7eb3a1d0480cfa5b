/*
 * Handles /read. A player takes the head entry from the message queue in their player file and
 * sees it in gold, or is told the queue is empty. The console is refused. Each call shows at most
 * one message, so a player with three queued messages must run it three times.
 */
package me.welretra.formersessentials.command.commands;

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
        // Returning false makes Bukkit also send the command's usage text.
        if(!(sender instanceof Player)){
            messager.onlyPlayers(sender);
            return false;
        }
        Player player = (Player) sender;
        // playerFileManager is not declared here, so it comes from FormerCommand.
        PlayerFile playerFile = playerFileManager.getPlayerFile(player);
        // poll removes the head of the queue, so each message is shown once.
        String message = playerFile.getMessageQueue().poll();
        // An empty queue makes poll return null, which is the only case handled as "no messages".
        if(message == null){
            messager.info(player, "You have no messages.");
            return true;
        }
        // GOLD is placed before the stored text, so a message with no colour codes of its own
        // shows in gold.
        messager.plain(player, ChatColor.GOLD + message);
        return true;
    }

    @Override
    @Nullable
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // null lets Bukkit fall back to suggesting online player names.
        return null;
    }
}
