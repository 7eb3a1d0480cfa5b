// Stand-in of the Bukkit API for the FormersEssentials host stand-in: a flat world of grass at height 64,
// with a strip of water ten blocks wide every hundred blocks along x.
package org.bukkit;

import org.bukkit.block.Block;

public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getSpawnLocation() {
        return new Location(this, 0, 65, 0);
    }

    public Block getHighestBlockAt(Location location) {
        int x = location.getBlockX();
        Material type = Math.floorMod(x, 100) < 10 ? Material.WATER : Material.GRASS_BLOCK;
        return new Block(type, new Location(this, x, 64, location.getBlockZ()));
    }

    public Chunk getChunkAt(Location location) {
        return new Chunk(this, location.getBlockX() >> 4, location.getBlockZ() >> 4);
    }
}
