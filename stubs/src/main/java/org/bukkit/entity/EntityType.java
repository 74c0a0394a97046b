// Bukkit API stand-in.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, FALLING_BLOCK, PRIMED_TNT
}
