/*
 * Removes one of a player's saved homes through the player's file, by the given name or "default"
 * when no name is given. Tab completion offers that player's home names. Console senders are
 * refused, and a missing permission stops the command before any change is made.
 */
package me.welretra.formersessentials.command.commands;

import com.sun.istack.internal.NotNull;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.FormersEssentials;
import me.welretra.formersessentials.command.FormerCommand;
import me.welretra.formersessentials.utils.Messager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DelHomeCommand extends FormerCommand {

    /**
     * Both fields are looked up once, when the command object is built.
     */
    private FormersEssentials plugin = FormersEssentials.getInstance();
    private Messager messager = Messager.getInstance();

    @Override
    public String getName() {
        return "delhome";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (!player.hasPermission("formersessentials.delhome")) {
                messager.doNotHavePermission(player);
                return true;
            }
            player.getLocation();

            if (args.length == 0) {
                // delHome returns false when nothing was removed, and that case is reported as the
                // player having no homes.
                if (plugin.getPlayerFileManager().getPlayerFile(player).delHome("default")) {
                    messager.good(player, "You have removed your default home.");
                } else {
                    messager.error(player, "You haven't set any homes.");
                }
            } else if (args.length == 1) {
                if (plugin.getPlayerFileManager().getPlayerFile(player).delHome(args[0])) {
                    messager.good(player, String.format("You have removed your home called: %s", args[0]));
                } else {
                    messager.error(player, String.format("You haven't set any homes named: %s.", args[0]));
                }
            }
        } else {
            Messager.getInstance().onlyPlayers(sender);
        }
        return true;
    }

    @Override
    @Nullable
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        // Returning null lets Bukkit use its default completion for senders that are not players.
        if (!(sender instanceof Player))
            return null;
        Player player = (Player) sender;

        List<String> homes = plugin.getPlayerFileManager().getPlayerFile(player).getHomes();
        // A null home list from the player file becomes an empty list, so no suggestions are
        // shown.
        if (homes != null) {
            return homes;
        } else {
            return new ArrayList<>();
        }

    }
}
