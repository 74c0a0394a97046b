// Bukkit API stand-in.
package org.bukkit.enchantments;

import java.util.Arrays;

public enum Enchantment {
    DAMAGE_ALL, DURABILITY;

    public String getName() { return name(); }

    public static Enchantment getByName(String name) { return Arrays.stream(values()).filter(enchantment -> enchantment.name().equals(name)).findFirst().orElse(null); }
}
