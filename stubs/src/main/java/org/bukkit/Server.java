// Bukkit API stand-in.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long currentTick;

    public void load(File pluginsFolder) throws Exception {
        Properties description = new Properties();
        description.load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, description.getProperty("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public void runTaskLater(Runnable task, long delay) { tasks.put(task, currentTick + delay); }

    /**
     * Time moves only when tick is called; each call runs, in scheduling order, every task whose
     * tick has come.
     */
    public void tick() {
        currentTick++;
        for (Runnable task : new ArrayList<>(tasks.keySet())) {
            if (tasks.get(task) <= currentTick) {
                tasks.remove(task);
                task.run();
            }
        }
    }
}
