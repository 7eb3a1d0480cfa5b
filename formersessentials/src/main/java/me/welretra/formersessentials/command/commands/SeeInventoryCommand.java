/*
 * Opens the inventory of an online player, named by the first argument, for the player who runs
 * the command. The sender must be a player with the seeinv permission.
 */
package me.welretra.formersessentials.command.commands;

import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.command.FormerCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SeeInventoryCommand extends FormerCommand {
    @Override
    public String getName() {
        return "seeinv";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Every path but a successful open returns false, so Bukkit also sends the usage text.
        if(!(sender instanceof Player)){
            messager.onlyPlayers(sender);
            return false;
        }

        Player player = (Player) sender;

        if(player.hasPermission("formersessentials.seeinv")){

            if(args.length == 0){
                messager.info(player, "You must choose someones inventory to see: /seeinv exampleplayer");
                return false;
            } else {
                // Only the first argument is used. Bukkit.getPlayer also accepts the start of an
                // online name, unlike an exact-name lookup.
                Player target = Bukkit.getPlayer(args[0]);
                if(target == null){
                    messager.error(player, "There is no one online with that name: " + args[0]);
                    return false;
                } else {

                    // Opens the target's own player inventory rather than building a new one.
                    player.openInventory(target.getInventory());

                }
            }

        } else {
            messager.doNotHavePermission(player);
            return false;
        }

        return true;
    }

    @Override
    @Nullable
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Null lets Bukkit use its default completion.
        return null;
    }
}
