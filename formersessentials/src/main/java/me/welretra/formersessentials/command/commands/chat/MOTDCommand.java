/*
 * Handles /motd. A player with formersessentials.motd is sent the configured "motd" text after
 * MiscUtils formats it for that player. Everyone else gets a refusal message. No arguments are
 * read and no completions are offered.
 */
package me.welretra.formersessentials.command.commands.chat;

import com.sun.istack.internal.NotNull;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.command.FormerCommand;
import me.welretra.formersessentials.utils.MiscUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Shows the configured message of the day again.
 */
public class MOTDCommand extends FormerCommand {

    @Override
    public String getName() {
        return "motd";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (player.hasPermission("formersessentials.motd")) {
                // The "motd" value is read from the configuration on every use rather than cached
                // here. It is passed through getFormattedString together with the running player
                // before it is sent.
                messager.plain(player, MiscUtils.getFormattedString(plugin.getConfiguration().getString("motd"), player));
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
