// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private File configFile;

    public void init(Server server, File dataFolder) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() { }

    public Server getServer() { return server; }

    public void saveDefaultConfig() {
        configFile.getParentFile().mkdirs();
        try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            if (!configFile.exists()) {
                Files.copy(bundled, configFile.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads the file again on every call as flat key: value pairs, while Bukkit keeps one parsed
     * YAML config.
     */
    public FileConfiguration getConfig() {
        FileConfiguration config = new FileConfiguration();
        try (InputStream saved = new FileInputStream(configFile)) {
            config.load(saved);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return config;
    }
}
