/*
 * Plugin entry point: writes the default config if absent, then registers the gravity listener.
 */
package me.jota.gravitysystem;

import org.bukkit.plugin.java.JavaPlugin;

public class GravitySystem extends JavaPlugin {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new GravityListener(this), this);
    }
}
