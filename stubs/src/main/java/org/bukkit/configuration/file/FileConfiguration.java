// Bukkit API stand-in: flat "key: value" lines.
package org.bukkit.configuration.file;

import java.util.Properties;

public class FileConfiguration extends Properties {
    public boolean getBoolean(String path, boolean def) { return Boolean.parseBoolean(getProperty(path, String.valueOf(def)).trim()); }
}
