package me.welretra.formersessentials.utils;

import org.bukkit.entity.Player;

public class MiscUtils {

    /**
     * Fills in %p with the player's display name and %w with the name of the player's world.
     */
    public static String getFormattedString(String text, Player player) {
        return text.replace("%p", player.getDisplayName()).replace("%w", player.getWorld().getName());
    }
}
