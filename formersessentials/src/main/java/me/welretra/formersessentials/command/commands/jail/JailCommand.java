/*
 * Handles /jail for players: the first argument either picks a subcommand that creates or deletes
 * a named jail at the sender's location, or names an online player to lock in the jail named by
 * the second argument. Each branch checks its own permission node before calling the plugin's jail
 * manager. Jailing goes through Jail.addPrisoner, which teleports the prisoner and records them.
 */
package me.welretra.formersessentials.command.commands.jail;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.command.FormerCommand;
import me.welretra.formersessentials.jail.Jail;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JailCommand extends FormerCommand {


    @Override
    public String getName() {
        return "jail";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            // Every form needs at least two arguments, including the player form, because the
            // second names the jail; any arguments after the second are ignored.
            if (args.length < 2) {
                messager.error(player, "Usage: /jail <set | del | playerName> <jailName>");
                return false;
            }

            // Keywords are matched case-insensitively before any player lookup, so an argument of
            // "set" or "del" is never read as a player name.
            if (args[0].equalsIgnoreCase("set")) {
                if (player.hasPermission("formersessentials.jail.set")) {
                    // The new jail starts with an empty, mutable prisoner list and the sender's
                    // current location, so /jail set cellA stores where the sender stands under
                    // the name cellA.
                    plugin.getJailManager().addJail(new Jail(args[1], new ArrayList<>(), player.getLocation()));
                    messager.good(player, String.format("You have set %s to your current location.", args[1]));
                    return true;
                } else {
                    messager.doNotHavePermission(player);
                    return false;
                }
            }

            if (args[0].equalsIgnoreCase("del")) {
                if (!player.hasPermission("formersessentials.jail.del")) {
                    messager.doNotHavePermission(player);
                    return false;
                }
                // Success is reported only when the jail manager confirms a removal; otherwise the
                // command returns false without a message.
                if (plugin.getJailManager().removeJail(args[1])) {
                    messager.good(player, String.format("You have removed %s from the list of jails.", args[1]));
                    return true;
                }
                return false;
            }

            if (!player.hasPermission("formersessentials.jail")) {
                messager.doNotHavePermission(player);
                return false;
            }

            Player prisoner = Bukkit.getPlayer(args[0]);

            if (prisoner == null) {
                messager.error(player, String.format("There is no one online with the name %s", args[0]));
                return false;
            }

            // A player already held in any jail is not moved again, and the sender is told which
            // jail holds them.
            if (plugin.getJailManager().isPlayerJailed(prisoner)) {
                messager.info(player, String.format("%s is already in prison: %s",  prisoner.getName(), plugin.getJailManager().getJailByPrisoner(prisoner).getJailName()));
                return false;
            }

            Jail jail = plugin.getJailManager().getJailByName(args[1]);

            if (jail == null) {
                player.sendMessage("JAIL NULL" + args[1]);
                return false;
            }

            // The prisoner is teleported to the jail location and their UUID stored, but only if
            // this jail does not already hold them.
            jail.addPrisoner(prisoner);

            messager.good(player, String.format("You sent %s to: %s", prisoner.getName(), jail.getJailName()));
            messager.error(prisoner, String.format("%s has sent you to prison, you are now an inmate at: %s", player.getName(), jail.getJailName()));

            return true;
        } else {
            messager.onlyPlayers(sender);
            return false;
        }
    }

    @Override
    @Nullable
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        return null;
    }
}
