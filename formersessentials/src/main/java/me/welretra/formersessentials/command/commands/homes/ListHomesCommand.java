/*
 * Answers /homes for players holding formersessentials.homes by passing them to the messager,
 * which reads their homes and sends one clickable line per home. A player without the permission
 * gets an error, and any non-player sender gets an only-players notice.
 */
package me.welretra.formersessentials.command.commands.homes;

import com.sun.istack.internal.NotNull;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.command.FormerCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Lists the player's homes as clickable lines.
 */
public class ListHomesCommand extends FormerCommand {

    @Override
    public String getName() {
        return "homes";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (player.hasPermission("formersessentials.homes")) {
                messager.listHomesMessage(player);
            } else {
                messager.doNotHavePermission(player);
            }
        } else {
            messager.onlyPlayers(sender);
        }

        // Every path returns true, errors included, so Bukkit never adds the command's usage text
        // to the reply.
        return true;
    }

    @Override
    @Nullable
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        return new ArrayList<>();
    }
}
