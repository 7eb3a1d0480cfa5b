/*
 * Handles /nick. A player with formersessentials.nick has their display name changed right away,
 * and the same value is saved in their player file under "nickname" so it can be applied again
 * later. A missing argument gets the usage error, and the console is refused.
 */
package me.welretra.formersessentials.command.commands.chat;

import com.sun.istack.internal.NotNull;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.command.FormerCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sets the player's display name and stores it for later joins.
 */
public class NickCommand extends FormerCommand {

    @Override
    public String getName() {
        return "nick";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (player.hasPermission("formersessentials.nick")) {
                // Only args[0] is used and further words are ignored, so a nickname cannot contain
                // spaces.
                if (args.length == 0) {
                    messager.error(player, "Usage: /nick <name>");
                } else {
                    // The argument is used exactly as typed, with no length or colour-code check.
                    player.setDisplayName(args[0]);
                    // JoinListener restores this on every join.
                    playerFileManager.getPlayerFile(player).set("nickname", args[0]);
                    // Confirms using the same raw argument that was stored.
                    messager.good(player, "Your nickname is now " + args[0]);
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
        return new ArrayList<>();
    }
}
