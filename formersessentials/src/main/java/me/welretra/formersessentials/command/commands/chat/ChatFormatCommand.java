/*
 * Lets any sender with the chatformat permission, player or console, replace the chatFormat config
 * value with the words they type, joined again with spaces.
 */
package me.welretra.formersessentials.command.commands.chat;

import com.sun.istack.internal.NotNull;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.command.FormerCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class ChatFormatCommand extends FormerCommand {

    @Override
    public String getName() {
        return "chatformat";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender.hasPermission("formersessentials.chatformat")) {
            if (args.length == 0) {
                messager.error(sender, "You must specify the chat format");
                messager.info(sender, "ex: &7[%w] [%p]: &r");
            } else {
                // Each argument is followed by one space, so the words a and b become "a b " with
                // a trailing space. trimToSize only shrinks the builder's capacity and leaves that
                // space in place.
                StringBuilder format = new StringBuilder();
                for (String s : args) {
                    format.append(s).append(" ");
                }
                format.trimToSize();

                // This call changes only the in-memory config. Nothing in this method writes it to
                // disk.
                plugin.getConfig().set("chatFormat", format.toString());
                messager.good(sender, "You changed chats format to: " + format.toString());
            }
        } else { messager.doNotHavePermission(sender); }

        return true;
    }

    @Nullable
    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        // Offers both placeholders from the usage example at every argument position.
        List<String> strings = new ArrayList<>();
        strings.add("%w");
        strings.add("%p");
        return strings;
    }
}
