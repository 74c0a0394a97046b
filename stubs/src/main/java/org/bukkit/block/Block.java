// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.inventory.Inventory;

public class Block {
    private final World world;
    private final int x, y, z;
    private final Inventory inventory = new Inventory();
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() { return type; }

    public void setType(Material type) {
        this.type = type;
        // Any type change empties the inventory, even setting a chest to chest again.
        inventory.clear();
    }

    public byte getData() { return 0; }
    public World getWorld() { return world; }
    public Location getLocation() { return new Location(this); }
    /**
     * Every face other than UP gives the block below.
     */
    public Block getRelative(BlockFace face) { return world.getBlockAt(x, face == BlockFace.UP ? y + 1 : y - 1, z); }
    public boolean isLiquid() { return type == Material.WATER || type == Material.LAVA; }
    public Object getState() { return type == Material.CHEST || type == Material.TRAPPED_CHEST ? new Chest(inventory) : null; }
}
