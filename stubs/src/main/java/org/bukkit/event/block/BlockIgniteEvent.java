// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Not cancellable here, unlike Bukkit's.
 */
public class BlockIgniteEvent extends BlockEvent {
    public BlockIgniteEvent(Block block) { super(block); }
}
