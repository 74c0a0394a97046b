// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public class FallingBlock extends Entity {
    private final Material material;
    private boolean dropItem = true;

    /**
     * The data byte is dropped.
     */
    public FallingBlock(Location location, Material material, byte data) {
        super(EntityType.FALLING_BLOCK, location);
        this.material = material;
    }

    public Material getMaterial() { return material; }
    public boolean getDropItem() { return dropItem; }
    public void setDropItem(boolean dropItem) { this.dropItem = dropItem; }
}
