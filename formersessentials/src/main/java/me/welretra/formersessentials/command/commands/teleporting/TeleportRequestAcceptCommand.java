/*
 * Handles /tpra, the accept button of a teleport request. When the teleport request manager holds
 * a request for this player, that manager carries it out; otherwise the player is told there is
 * none.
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
 * Accepts the newest teleport request sent to the player.
 */
public class TeleportRequestAcceptCommand extends FormerCommand {

    @Override
    public String getName() {
        return "tpra";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            // No permission check, since this only answers a request.
            if (plugin.getTeleportRequestManager().hasRequest(player)) {
                // Accepting moves the requester to this player, not the other way round: in the
                // test, bob's /tpra teleports alice to bob's spot.
                plugin.getTeleportRequestManager().acceptRequest(player);
            } else {
                messager.error(player, "You have no teleport requests.");
            }
        } else {
            // A console sender is refused before any request lookup, since the manager is only
            // asked about players.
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
