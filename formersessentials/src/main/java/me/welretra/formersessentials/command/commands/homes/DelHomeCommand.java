/*
 * Removes one of a player's saved homes by name, or the home named default when no name is given,
 * and reports whether anything was removed. Its tab completion lists the player's home names.
 */
package me.welretra.formersessentials.command.commands.homes;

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
     * These private fields hide the inherited plugin and messager fields of the same names. Both
     * come from the same singletons.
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

            if (player.hasPermission("formersessentials.delhome")) {
                player.getLocation();

                // The reply follows delHome's boolean result. A bare /delhome targets "default",
                // the same name SetHomeCommand uses when it is given no argument.
                if (args.length == 0) {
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
                messager.doNotHavePermission(player);
            }
        } else { Messager.getInstance().onlyPlayers(sender); }
        return true;
    }

    @Nullable
    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        if (!(sender instanceof Player)) return null;
        Player player = (Player) sender;

        // Suggests every home name, whatever has been typed. A null list becomes an empty one, so
        // Bukkit does not fall back to player names.
        List<String> homes = plugin.getPlayerFileManager().getPlayerFile(player).getHomes();
        return (homes != null) ? homes : new ArrayList<>();
    }
}
