// Stand-in of the Bukkit API for the FormersEssentials host stand-in: slots 0 to 8 are the hotbar, 9 to
// 35 the main inventory, 36 to 39 the armour and 40 the off hand; the main hand holds the first hotbar slot.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    public static final int HELD_SLOT = 0;

    public PlayerInventory(String title) {
        super(title, 41);
    }

    public ItemStack getItemInMainHand() {
        return getItem(HELD_SLOT);
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(HELD_SLOT, item);
    }
}
