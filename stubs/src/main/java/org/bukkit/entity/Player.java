// Stand-in of the Bukkit API for the FormersEssentials host stand-in: only what the plug-in calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {

    UUID getUniqueId();

    String getDisplayName();

    void setDisplayName(String name);

    Location getLocation();

    World getWorld();

    /** Fires a PlayerTeleportEvent; false when a listener cancelled it. */
    boolean teleport(Location location);

    boolean teleport(Player destination);

    PlayerInventory getInventory();

    Inventory getEnderChest();

    void openInventory(Inventory inventory);

    void openWorkbench(Location location, boolean force);

    void setGameMode(GameMode mode);
}
