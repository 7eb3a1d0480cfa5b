// Stand-in of CraftBukkit's v1_15_R1 player for the FormersEssentials host stand-in: the Player that the
// host makes; it prints what the player sees and what happens to it.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import java.util.UUID;

import net.minecraft.server.v1_15_R1.EntityPlayer;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player held entirely in memory, where most actions only print a line instead of changing game
 * state.
 */
public class CraftPlayer implements Player {

    private final CraftServer server;
    private final String name;
    private final UUID uniqueId;
    private final EntityPlayer handle = new EntityPlayer(this);
    private final Inventory enderChest;
    private final PlayerInventory inventory;
    private String displayName;
    private Location location;

    public CraftPlayer(CraftServer server, String name, UUID uniqueId, Location location) {
        this.server = server;
        this.name = name;
        this.uniqueId = uniqueId;
        this.displayName = name;
        this.location = location;
        this.enderChest = new Inventory(name + "'s ender chest", 27);
        this.inventory = new PlayerInventory(name + "'s inventory") {
            @Override
            public void setItemInMainHand(ItemStack item) {
                super.setItemInMainHand(item);
                server.print("* " + name + " holds " + item + " in the main hand");
            }
        };
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String permission) {
        return server.hasPermission(name, permission);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public Location getLocation() {
        return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    /** Moves the player without an event, as the host does on a move it allowed or a respawn. */
    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean teleport(Location destination) {
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), destination, PlayerTeleportEvent.TeleportCause.PLUGIN);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            server.print("* " + name + "'s teleport was cancelled");
            return false;
        }
        // The given Location object itself is kept, so later edits to it move the player.
        // CraftBukkit copies the coordinates and uses the event's possibly changed target.
        location = destination;
        server.print("* " + name + " teleported to " + destination);
        return true;
    }

    @Override
    public boolean teleport(Player destination) {
        return teleport(destination.getLocation());
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public Inventory getEnderChest() {
        return enderChest;
    }

    @Override
    public void openInventory(Inventory inventory) {
        server.print("* " + name + " opened " + inventory.getTitle());
    }

    /**
     * Location and force are ignored, and nothing opens.
     */
    @Override
    public void openWorkbench(Location location, boolean force) {
        server.print("* " + name + " opened a crafting table");
    }

    /**
     * The mode is only printed, not stored.
     */
    @Override
    public void setGameMode(GameMode gameMode) {
        server.print("* " + name + "'s game mode is now " + gameMode);
    }
}
