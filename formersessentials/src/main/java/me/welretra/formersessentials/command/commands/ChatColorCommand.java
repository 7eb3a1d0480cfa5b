/*
 * Handles the chatcolor command for players with the chatcolor permission. With no argument it
 * shows every chat color code drawn in its own color; otherwise it stores the first argument as
 * the player's chat color under "chatColor". Tab completion offers every color character.
 */
package me.welretra.formersessentials.command.commands;

import com.sun.istack.internal.NotNull;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.command.FormerCommand;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatColorCommand extends FormerCommand {
    @Override
    public String getName() {
        return "chatcolor";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Always returns true, so Bukkit never prints usage.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("formersessentials.chatcolor")){
                if(args.length == 0){
                    messager.info(player, "You must specify a color.");
                    messager.info(player, "Here is a list of the colors.");
                    String colors = "";
                    for(ChatColor color : ChatColor.values()){
                        // Each entry is the code character drawn in its own color and followed by
                        // a reset, so a format such as bold does not carry into the next entry.
                        colors+=(ChatColor.getByChar(color.getChar())+""+color.getChar() + ChatColor.RESET+" ");
                    }
                    player.sendMessage(colors);
                } else {
                    // The word rainbow, in any case, is kept as typed. Any other argument has its
                    // color codes stripped first and is not checked against the real codes, so any
                    // text is accepted.
                    if(!args[0].equalsIgnoreCase("rainbow")) {
                        args[0] = ChatColor.stripColor(args[0]);
                        messager.good(player, "You have set your chat color to " + args[0]);
                    } else{
                        messager.good(player, "You have set your chat color to " + args[0]);
                    }
                    // Only the first argument is stored; any further arguments are ignored.
                    plugin.getPlayerFileManager().getPlayerFile(player).set("chatColor", args[0]);
                }
            } else {
                messager.doNotHavePermission(player);
            }
        } else {
            messager.onlyPlayers(sender);
        }

        return true;
    }

    @Override
    @Nullable
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        List<String> chatColors = new ArrayList<>();
        // The same full list of code characters is suggested whatever the player has already
        // typed.
        for(ChatColor color : ChatColor.values()){
            chatColors.add(String.valueOf(color.getChar()));
        }
        return chatColors;
    }
}
