// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    AIR, STONE, WATER, LAVA, GRAVEL, SAND, FIRE, TORCH, REDSTONE_TORCH_ON, LEVER, STONE_BUTTON, WOOD_BUTTON, TRAP_DOOR,
    WOOD_DOOR, TRIPWIRE_HOOK, VINE, SKULL, BANNER, DOUBLE_PLANT, SIGN, TNT, CHEST, TRAPPED_CHEST, DIAMOND_SWORD;

    /**
     * Unknown names throw here, while Bukkit returns null.
     */
    public static Material getMaterial(String name) { return valueOf(name); }
}
