/*
 * Handles /msg for players with formersessentials.msg. The first argument is the receiver's name
 * and the remaining words are joined into the text. Both are handed to a new PrivateMessage, whose
 * sendMessage does the delivery. Everyone else gets a refusal message.
 */
package me.welretra.formersessentials.command.commands.chat;

import com.sun.istack.internal.NotNull;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.PrivateMessage;
import me.welretra.formersessentials.command.FormerCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sends a private message that is stored for later if the receiver is offline.
 */
public class MsgCommand extends FormerCommand {

    @Override
    public String getName() {
        return "msg";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (player.hasPermission("formersessentials.msg")) {
                // At least a name and one word are needed. A name alone gets the usage error.
                if (args.length < 2) {
                    messager.error(player, "Usage: /msg <player> <message>");
                } else {
                    // Words after the name are joined with single spaces. For args [target, see,
                    // you] the text is "see you".
                    String text = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
                    // The receiver is passed as a raw name, not a looked-up Player, so the sender
                    // is never told here whether that name is online.
                    new PrivateMessage(player, args[0], text).sendMessage();
                }
            } else {
                messager.doNotHavePermission(player);
            }
        } else {
            messager.onlyPlayers(sender);
        }

        // True in every branch, so Bukkit never adds the usage text.
        return true;
    }

    @Override
    @Nullable
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        // A null return lets Bukkit suggest online player names.
        return null;
    }
}
