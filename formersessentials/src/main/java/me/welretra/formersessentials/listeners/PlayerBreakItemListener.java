package me.welretra.formersessentials.listeners;

import me.welretra.formersessentials.FormersEssentials;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class PlayerBreakItemListener implements Listener {

    @EventHandler
    public void onPlayerItemBreak(PlayerItemBreakEvent event) {
        Player player = event.getPlayer();
        PlayerInventory inventory = player.getInventory();
        ItemStack item = event.getBrokenItem();
        // The kind is the last word of the material name: DIAMOND_PICKAXE gives PICKAXE, with size
        // 2.
        String[] brokenItemType = item.getType().name().split("_");
        int size = brokenItemType.length;
        String itemName = brokenItemType[size - 1];
        int slot = getSlot(inventory, size, itemName);
        // Slot 0 is never searched, so 0 also means no match was found. Only a broken main-hand
        // item is replaced, as the replacement goes to the main hand.
        if (slot > 0 && item.equals(inventory.getItemInMainHand())) {
            final ItemStack newItem = inventory.getItem(slot).clone();
            // Delay so the replacement lands after the broken item is removed
            Bukkit.getScheduler().runTask(FormersEssentials.getInstance(), new Runnable() {
                @Override
                public void run() {
                    inventory.setItemInMainHand(newItem);
                }
            });
            // The source slot is emptied at once. newItem is a clone, so the scheduled task still
            // holds the item.
            inventory.clear(slot);
        }
    }

    // Searches the main inventory (not the hotbar) for an item of the same kind; 0 means none found
    private int getSlot(PlayerInventory inventory, int size, String itemName) {
        int slot = 0;
        // Covers slots 9 to 35 inclusive. A match also needs the same number of name parts, and
        // the first match wins.
        for (int i = 9; i <= 35; i++) {
            ItemStack s = inventory.getItem(i);
            if (s != null) {
                String[] type = s.getType().name().split("_");
                if (type.length == size) {
                    String itname = type[size - 1];
                    if (itname.equalsIgnoreCase(itemName)) {
                        slot = i;
                        break;
                    }
                }
            }
        }
        return slot;
    }
}
