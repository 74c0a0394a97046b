// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    private final Block block;

    /**
     * Real Location takes world and coordinates, not a block.
     */
    public Location(Block block) { this.block = block; }
    public World getWorld() { return block.getWorld(); }
    public Block getBlock() { return block; }
}
