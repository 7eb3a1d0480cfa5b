/*
 * Handles /message. The first argument names an online player and the remaining words form the
 * text, which messager.privateMessage delivers under the sender's shown name. Unlike MsgCommand,
 * there is no delivery to offline players: a name that matches no one online only produces an
 * error.
 */
package me.welretra.formersessentials.command.commands.chat;

import com.sun.istack.internal.NotNull;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.command.FormerCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sends a private message to an online player.
 */
public class MessageCommand extends FormerCommand {

    @Override
    public String getName() {
        return "message";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only the permission is checked, so the console may use this command too.
        if (sender.hasPermission("formersessentials.message")) {
            // A name alone, with no text, gets the usage error.
            if (args.length < 2) {
                messager.error(sender, "Usage: /message <player> <message>");
            } else {
                // Bukkit.getPlayer only looks at online players and can match on a name prefix, so
                // a short name may reach someone whose name only begins with it.
                Player target = Bukkit.getPlayer(args[0]);

                if (target == null) {
                    messager.error(sender, "There is no one online with the name " + args[0]);
                } else {
                    // Rejoins the words after the name. For args [target, hi, there] this gives
                    // "hi there".
                    String text = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
                    // Players are shown by display name, so a /nick nickname appears. The console
                    // shows its sender name.
                    String senderName = (sender instanceof Player) ? ((Player) sender).getDisplayName() : sender.getName();
                    messager.privateMessage(senderName, target, text);
                }
            }
        } else {
            messager.doNotHavePermission(sender);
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
