/*
 * Handles /enderchest. A player with formersessentials.enderchest sees their own ender chest, a
 * player without it gets the no-permission message, and the console is refused. There is no
 * argument for opening another player's chest.
 */
package me.welretra.formersessentials.command.commands;

import com.sun.istack.internal.NotNull;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.command.FormerCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the player's own ender chest.
 */
public class EnderChestCommand extends FormerCommand {

    @Override
    public String getName() {
        return "enderchest";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (player.hasPermission("formersessentials.enderchest")) {
                // This is the player's live ender chest inventory, so items moved here are the
                // same ones found at any ender chest block.
                player.openInventory(player.getEnderChest());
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
        // An empty list rather than null, so Bukkit suggests no player names.
        return new ArrayList<>();
    }
}
