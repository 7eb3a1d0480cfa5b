/*
 * Handles /home for players with formersessentials.home. The home name, or "default" when none is
 * given, is looked up in the player's file, and the player is teleported to it if it exists. Tab
 * completion reads the same file, so the suggestions are the names getHome can resolve.
 */
package me.welretra.formersessentials.command.commands.homes;

import com.sun.istack.internal.NotNull;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.command.FormerCommand;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports the player to one of their homes.
 */
public class HomeCommand extends FormerCommand {

    @Override
    public String getName() {
        return "home";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (player.hasPermission("formersessentials.home")) {
                // With no argument the target is "default", the name SetHomeCommand uses when called without one.
                String name = args.length == 0 ? "default" : args[0];
                // getHome gives null for an unknown name, and the branch below turns that into an
                // error rather than a teleport.
                Location home = playerFileManager.getPlayerFile(player).getHome(name);

                if (home == null) {
                    messager.error(player, "You haven't set any homes named: " + name + ".");
                } else {
                    // Goes to the stored location as it is, including a home in another world.
                    player.teleport(home);
                    messager.good(player, "You have been teleported to your " + name + " home.");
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
        // The console has no player file to read, so it gets null, which falls back to Bukkit's
        // player-name suggestions.
        if (!(sender instanceof Player)) return null;
        Player player = (Player) sender;

        // Suggests the player's home names, as DelHomeCommand does.
        List<String> homes = plugin.getPlayerFileManager().getPlayerFile(player).getHomes();
        // Every home name is returned whatever has been typed so far. A null from getHomes becomes
        // an empty list so that no player names are suggested.
        return (homes != null) ? homes : new ArrayList<>();
    }
}
