// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private ItemStack[] contents = new ItemStack[27];

    public ItemStack[] getContents() { return contents; }
    /**
     * Pads or cuts the array to 27 slots, while Bukkit rejects a longer one.
     */
    public void setContents(ItemStack[] items) { contents = Arrays.copyOf(items, 27); }
    public void clear() { contents = new ItemStack[27]; }
}
