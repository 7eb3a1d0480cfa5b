/*
 * Lets a player with the chatcolor permission choose a chat color, which is written under the
 * chatColor key of their player file. With no argument it instead lists every color code, each
 * drawn in its own style.
 */
package me.welretra.formersessentials.command.commands.chat;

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
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("formersessentials.chatcolor")) {
                // With no argument nothing is stored. Each code letter is printed in the style it
                // selects and then reset, so the next entry starts unstyled.
                if (args.length == 0) {
                    messager.info(player, "You must specify a color.");
                    messager.info(player, "Here is a list of the colors.");

                    StringBuilder colors = new StringBuilder();
                    ChatColor[] chatColorList = ChatColor.values();

                    for (ChatColor color : chatColorList) {
                        colors.append(ChatColor.getByChar(color.getChar())).append(color.getChar()).append(ChatColor.RESET).append(" ");
                    }
                    player.sendMessage(colors.toString());
                } else {
                    // The word rainbow, in any letter case, is stored exactly as typed. Any other
                    // argument first has its section-sign color codes removed by stripColor before
                    // it is echoed and stored.
                    if (!args[0].equalsIgnoreCase("rainbow")) {
                        args[0] = ChatColor.stripColor(args[0]);
                        messager.good(player, "You have set your chat color to " + args[0]);
                    } else {
                        messager.good(player, "You have set your chat color to " + args[0]);
                    }
                    plugin.getPlayerFileManager().getPlayerFile(player).set("chatColor", args[0]);
                }
            } else { messager.doNotHavePermission(player); }
        } else { messager.onlyPlayers(sender); }

        return true;
    }

    @Override
    @Nullable
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        // Offers every color code character at any argument position, whatever the player has
        // already typed.
        List<String> chatColors = new ArrayList<>();
        for (ChatColor color : ChatColor.values()) {
            chatColors.add(String.valueOf(color.getChar()));
        }
        return chatColors;
    }
}
