/*
 * Saves the player's current location in the player's file as a named home, "default" when no name
 * is given. Only the first home is free; further homes are gated by numbered permissions, while
 * overwriting a home the player already has is always allowed.
 */
package me.welretra.formersessentials.command.commands;

import com.sun.istack.internal.NotNull;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.FormersEssentials;
import me.welretra.formersessentials.command.FormerCommand;
import me.welretra.formersessentials.utils.Messager;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetHomeCommand extends FormerCommand {

    private FormersEssentials plugin = FormersEssentials.getInstance();
    private Messager messager = Messager.getInstance();

    @Override
    public String getName() {
        return "sethome";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (!player.hasPermission("formersessentials.sethome")) {
                messager.doNotHavePermission(player);
                return true;
            }
            // The location is taken when the command runs, before any name or permission checks.
            Location location = player.getLocation();

            if (args.length == 0) {
                // A bare /sethome is handled as /sethome default, so it follows the same rules as
                // a named home.
                args = new String[] {"default"};
            }
            // With two or more arguments nothing is saved and no message is sent.
            if (args.length == 1) {
                // The first home needs no extra permission. A player who already has n homes needs
                // formersessentials.sethome.multiple.(n+1) for a new name; for example, with 2 homes
                // they need ...multiple.3. Without it nothing is set and no message is sent.
                if (playerFileManager.getPlayerFile(player).numberOfHomes() > 0 && !playerFileManager.getPlayerFile(player).getHomes().contains(args[0])) {
                    if (player.hasPermission("formersessentials.sethome.multiple." + (playerFileManager.getPlayerFile(player).numberOfHomes() + 1))) {
                        setHome(player, location, args[0]);
                    }
                } else{
                    // Reached when the player has no homes yet or reuses an existing name; in the
                    // second case the home's location is replaced.
                    setHome(player, location, args[0]);
                }
            }
        } else {
            Messager.getInstance().onlyPlayers(sender);
        }
        return true;
    }

    /**
     * Writes the home through the player file and confirms by name, for example "You have set your
     * default home."
     */
    private void setHome(Player player, Location location, String name) {
        playerFileManager.getPlayerFile(player).setHome(name, location);
        messager.good(player, "You have set your " + name + " home.");
    }

    @Override
    @Nullable
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        // An empty list rather than null means no suggestions are offered.
        return new ArrayList<>();
    }
}
