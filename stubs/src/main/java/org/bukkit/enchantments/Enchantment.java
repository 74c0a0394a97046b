// Bukkit API stand-in.
package org.bukkit.enchantments;

public enum Enchantment {
    DAMAGE_ALL, DURABILITY;

    public String getName() { return name(); }

    /**
     * Throws on unknown names, while Bukkit returns null.
     */
    public static Enchantment getByName(String name) { return valueOf(name); }
}
