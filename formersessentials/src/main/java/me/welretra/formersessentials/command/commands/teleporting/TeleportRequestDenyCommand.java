/*
 * Handles /tprd, the decline button of a teleport request. If the manager holds a request for this
 * player it drops the request and confirms; otherwise the player is told there is none.
 */
package me.welretra.formersessentials.command.commands.teleporting;

import com.sun.istack.internal.NotNull;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.command.FormerCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Declines the newest teleport request sent to the player.
 */
public class TeleportRequestDenyCommand extends FormerCommand {

    @Override
    public String getName() {
        return "tprd";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            // No permission check, since this only answers a request.
            if (plugin.getTeleportRequestManager().hasRequest(player)) {
                // In the test the requester's did-not-accept notice comes out before this player's
                // confirmation, and a later /tpra finds nothing.
                plugin.getTeleportRequestManager().cancelRequest(player);
                messager.info(player, "You declined the teleport request.");
            } else {
                messager.error(player, "You have no teleport requests.");
            }
        } else {
            messager.onlyPlayers(sender);
        }

        return true;
    }

    @Override
    @Nullable
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        return new ArrayList<>();
    }
}
