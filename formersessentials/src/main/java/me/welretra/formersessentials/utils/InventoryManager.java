/*
 * Keeps a single static, mutable map that pairs one Player with another.
 */
package me.welretra.formersessentials.utils;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class InventoryManager {

    public static HashMap<Player, Player> inventoryViewers = new HashMap<>();

}
