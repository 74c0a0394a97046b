// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class Entity {
    private final EntityType type;
    private final Location location;
    private final Map<String, List<FixedMetadataValue>> metadata = new HashMap<>();
    private float fallDistance;
    /**
     * Null until set, while Bukkit always reports a velocity.
     */
    private Vector velocity;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
        location.getWorld().getEntities().add(this);
    }

    public EntityType getType() { return type; }
    public Location getLocation() { return location; }
    public float getFallDistance() { return fallDistance; }
    public void setFallDistance(float fallDistance) { this.fallDistance = fallDistance; }
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public void setMetadata(String key, FixedMetadataValue value) { metadata.put(key, Collections.singletonList(value)); }
    public boolean hasMetadata(String key) { return metadata.containsKey(key); }
    /**
     * Null for a missing key, while Bukkit gives an empty list.
     */
    public List<FixedMetadataValue> getMetadata(String key) { return metadata.get(key); }
}
