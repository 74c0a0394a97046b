// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Not cancellable here, unlike Bukkit's.
 */
public class BlockPlaceEvent extends BlockEvent {
    public BlockPlaceEvent(Block block) { super(block); }
}
