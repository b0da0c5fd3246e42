// Stand-in for the Bukkit API: a YAML file read with SnakeYAML, with the reads bStats makes.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values;

    private YamlConfiguration(Map<String, Object> values) { this.values = values == null ? Map.of() : values; }

    public static YamlConfiguration loadConfiguration(File file) {
        try (FileReader reader = new FileReader(file)) {
            return new YamlConfiguration(new Yaml().load(reader));
        } catch (IOException e) {
            return new YamlConfiguration(null);
        }
    }

    /**
     * Only top-level keys are looked up, unlike Bukkit, which follows dotted paths into sections.
     */
    public boolean isSet(String path) { return values.containsKey(path); }

    public boolean getBoolean(String path, boolean def) { return values.get(path) instanceof Boolean b ? b : def; }

    public String getString(String path) { Object value = values.get(path); return value == null ? null : value.toString(); }
}
