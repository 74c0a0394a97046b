// Bukkit API stand-in: the place of a block.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    private final Block block;

    public Location(Block block) { this.block = block; }
    public World getWorld() { return block.getWorld(); }
    public Block getBlock() { return block; }
}
