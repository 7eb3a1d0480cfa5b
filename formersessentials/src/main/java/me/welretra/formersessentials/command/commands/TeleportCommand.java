/*
 * Implements a tp command whose form is chosen by the argument count. One name moves the sender to
 * that player, two names move the first player to the second, and three integers move the sender
 * to those block coordinates in their own world. Each form has its own permission, and a sender
 * holding none of the three is refused before the arguments are looked at. Tab completion lists
 * online player names.
 */
package me.welretra.formersessentials.command.commands;

import com.sun.istack.internal.NotNull;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.command.FormerCommand;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeleportCommand extends FormerCommand {

    @Override
    public String getName() {
        return "tp";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player){
            Player player = (Player) sender;
            // Passing this check only shows the sender holds one of the three permissions; each
            // branch below checks its own again.
            if(!player.hasPermission("formersessentials.tp2p") && !player.hasPermission("formersessentials.tpp2p") && !player.hasPermission("formersessentials.tp2xyz")){
                messager.doNotHavePermission(player);
            }
            else if(args.length == 0){
                messager.error(player, "Not enough arguments for command: tp");
                messager.info(player, "Usage: /tp {player} | {player} {targetPlayer} | {x} {y} {z}");
            } else if(args.length == 1){

                if(player.hasPermission("formersessentials.tp2p")){
                    // Bukkit.getPlayer also accepts the start of an online name, so a partial name
                    // can pick the target.
                    Player target = Bukkit.getPlayer(args[0]);
                    if(target != null){
                        player.teleport(target);
                        messager.good(player, "You teleported yourself to " + args[0]);
                    } else {
                        messager.error(player, "There is no one with that name online.");
                    }
                } else {
                    messager.doNotHavePermission(player);
                }

            } else if(args.length == 2){

                if(player.hasPermission("formersessentials.tpp2p")){
                    // Both names are resolved before either is checked, and nobody moves unless
                    // both are online; the sender need not be one of them.
                    Player targetToSend = Bukkit.getPlayer(args[0]);
                    Player target = Bukkit.getPlayer(args[1]);
                    if(targetToSend != null && target != null){
                        targetToSend.teleport(target);
                        messager.good(player, "You teleported " + args[0] + " to " + args[1]);
                    } else {
                        messager.error(player, "Couldn't find one of the given players online.");
                    }
                } else {
                    messager.doNotHavePermission(player);
                }

            } else if(args.length == 3){

                if(player.hasPermission("formersessentials.tp2xyz")){
                    // Coordinates are parsed one at a time so the error names the first bad axis;
                    // for "10 abc 5" only the Y message is sent and no teleport happens.
                    int x;
                    int y;
                    int z;
                    try{
                        x = Integer.parseInt(args[0]);
                    } catch (NumberFormatException e) {
                        messager.error(player, "You're X cord was an invalid number.");
                        return true;
                    }

                    try{
                        y = Integer.parseInt(args[1]);
                    } catch (NumberFormatException e) {
                        messager.error(player, "You're Y cord was an invalid number.");
                        return true;
                    }

                    try{
                        z = Integer.parseInt(args[2]);
                    } catch (NumberFormatException e) {
                        messager.error(player, "You're Z cord was an invalid number.");
                        return true;
                    }
                    // Whole numbers put the player at the block corner, so "10 64 -5" lands at
                    // exactly x 10.0, y 64.0, z -5.0. This form sends no confirmation message.
                    player.teleport(new Location(player.getWorld(), x, y, z));
                } else {
                    messager.doNotHavePermission(player);
                }

            }
        } else {
            messager.onlyPlayers(sender);
        }

        // Every path returns true, including four or more arguments, which do nothing.
        return true;
    }

    @Override
    @Nullable
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {

        List<String> players = new ArrayList<>();
        // Every online player's name is offered at every argument position, including in the
        // coordinate form.
        Bukkit.getServer().getOnlinePlayers().forEach(player -> {players.add(player.getName());});
        return players;
    }
}
