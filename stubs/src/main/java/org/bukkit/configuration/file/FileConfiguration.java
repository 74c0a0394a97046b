// Bukkit API stand-in: flat "key: value" lines.
package org.bukkit.configuration.file;

import java.util.Properties;

public class FileConfiguration extends Properties {
    public boolean getBoolean(String path, boolean def) {
        String value = getProperty(path);
        return value == null ? def : Boolean.parseBoolean(value.trim());
    }
}
