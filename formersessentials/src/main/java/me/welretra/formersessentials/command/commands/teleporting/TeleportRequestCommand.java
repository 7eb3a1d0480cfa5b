/*
 * Handles /tpr <player>. After the permission and argument checks it finds the named online player
 * and records the request with the teleport request manager. It then sends the target a clickable
 * line whose buttons run /tpra and /tprd, and confirms to the sender.
 */
package me.welretra.formersessentials.command.commands.teleporting;

import com.sun.istack.internal.NotNull;

import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.command.FormerCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Asks an online player for permission to teleport to them.
 */
public class TeleportRequestCommand extends FormerCommand {

    @Override
    public String getName() {
        return "tpr";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (player.hasPermission("formersessentials.tpr")) {
                // With no name the usage line is sent and nothing is recorded; any arguments after
                // the first are ignored.
                if (args.length == 0) {
                    messager.error(player, "Usage: /tpr <player>");
                } else {
                    Player target = Bukkit.getPlayer(args[0]);

                    if (target == null) {
                        messager.error(player, "There is no one online with the name " + args[0]);
                    } else {
                        // The request is stored before the target sees the buttons, so a click on
                        // accept or decline finds it.
                        plugin.getTeleportRequestManager().requestTeleport(player, target);
                        // The target's line shows the sender's display name, while the
                        // confirmation uses the target's plain name.
                        messager.teleportRequest(player.getDisplayName(), target);
                        messager.good(player, "You sent a teleport request to " + target.getName());
                    }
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
        // A null return lets Bukkit suggest online player names.
        return null;
    }
}
