// Stand-in of the Bukkit API for the FormersEssentials host stand-in: the materials its world and tests use.
package org.bukkit;

public enum Material {
    AIR, GRASS_BLOCK, STONE, WATER, LAVA,
    WOODEN_PICKAXE, STONE_PICKAXE, IRON_PICKAXE, DIAMOND_PICKAXE,
    IRON_AXE, DIAMOND_AXE, IRON_SHOVEL, DIAMOND_SHOVEL, IRON_SWORD, DIAMOND_SWORD,
    IRON_HELMET, DIAMOND_HELMET, FISHING_ROD, SHEARS
}
