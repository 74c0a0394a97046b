// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.block.BlockEvent;

/**
 * Lacks the setCancelled that Bukkit's version has.
 */
public class EntityChangeBlockEvent extends BlockEvent {
    private final Entity entity;
    private final Material to;

    public EntityChangeBlockEvent(Entity entity, Block block, Material to) {
        super(block);
        this.entity = entity;
        this.to = to;
    }

    public Entity getEntity() { return entity; }
    public Material getTo() { return to; }
}
