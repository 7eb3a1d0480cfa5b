/*
 * Lets a sender with the chatformat permission replace the "chatFormat" value in the plugin config
 * with the command's arguments joined together. Players and the console can both run it, and tab
 * completion offers the two placeholder tokens.
 */
package me.welretra.formersessentials.command.commands;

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
        if(sender.hasPermission("formersessentials.chatformat")){
            if(args.length == 0){
                messager.error(sender, "You must specify the chat format");
                messager.info(sender, "ex: &7[%w] [%p]: &r");
            } else {
                StringBuilder format = new StringBuilder();
                // Each argument is followed by one space, so "&7[%w]" and "[%p]:" become "&7[%w]
                // [%p]: " with a trailing space.
                for(String s : args){
                    format.append(s).append(" ");
                }
                // trimToSize only shrinks the builder's spare capacity; the text, trailing space
                // included, is unchanged.
                format.trimToSize();
                // The value is set through getConfig; this method does not write the config to
                // disk.
                plugin.getConfig().set("chatFormat", format.toString());
                messager.good(sender, "You changed chats format to: " + format.toString());
            }
        } else{
            messager.doNotHavePermission(sender);
        }
        return true;
    }

    @Override
    @Nullable
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        // %w and %p are suggested at every argument position.
        List<String> strings = new ArrayList<>();
        strings.add("%w");
        strings.add("%p");
        return strings;
    }
}
