// Bukkit API stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.*;

public class World {
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<List<Object>> explosions = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(Arrays.asList(x, y, z), place -> new Block(this, x, y, z)); }
    /**
     * The data byte is ignored.
     */
    public FallingBlock spawnFallingBlock(Location location, Material material, byte data) { return new FallingBlock(location, material, data); }
    public Entity spawnEntity(Location location, EntityType type) { return type == EntityType.PRIMED_TNT ? new TNTPrimed(location) : new Entity(type, location); }
    /**
     * Only records the call and always returns true; unlike Bukkit, no blocks or entities are
     * affected.
     */
    public boolean createExplosion(Location location, float power, boolean setFire) { return explosions.add(Arrays.asList(location, power, setFire)); }
    public List<Entity> getEntities() { return entities; }
    public List<List<Object>> getExplosions() { return explosions; }
}
