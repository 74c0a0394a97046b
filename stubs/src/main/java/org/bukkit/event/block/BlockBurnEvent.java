// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Not cancellable here, unlike Bukkit's.
 */
public class BlockBurnEvent extends BlockEvent {
    public BlockBurnEvent(Block block) { super(block); }
}
