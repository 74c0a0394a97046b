// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Not cancellable here, unlike Bukkit's.
 */
public class BlockBreakEvent extends BlockEvent {
    public BlockBreakEvent(Block block) { super(block); }
}
