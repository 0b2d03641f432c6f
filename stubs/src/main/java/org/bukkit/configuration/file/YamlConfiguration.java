// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        // Read and parse errors pass silently; Bukkit logs all but a missing file.
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            Object loaded = new Yaml().load(reader);
            if (loaded instanceof Map) {
                config.values = (Map<String, Object>) loaded;
            }
        } catch (IOException | RuntimeException e) {
            // left empty, as the file is missing or unreadable
        }
        return config;
    }
}
