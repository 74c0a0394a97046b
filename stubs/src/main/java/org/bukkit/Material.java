// Bukkit API stand-in.
package org.bukkit;

import java.util.Arrays;

public enum Material {
    AIR, STONE, WATER, LAVA, GRAVEL, SAND, FIRE, TORCH, REDSTONE_TORCH_ON, LEVER, STONE_BUTTON, WOOD_BUTTON, TRAP_DOOR,
    WOOD_DOOR, TRIPWIRE_HOOK, VINE, SKULL, BANNER, DOUBLE_PLANT, SIGN, TNT, CHEST, TRAPPED_CHEST, DIAMOND_SWORD;

    public static Material getMaterial(String name) { return Arrays.stream(values()).filter(material -> material.name().equals(name)).findFirst().orElse(null); }
}
