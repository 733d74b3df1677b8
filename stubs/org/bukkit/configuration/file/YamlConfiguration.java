// Stand-in for the Bukkit server API (not the real one): written from the calls of the Varo plugin.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A FileConfiguration kept as YAML, dotted paths written as nested sections. */
public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration cfg = new YamlConfiguration();
        if (file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath())) {
                Map<?, ?> root = new Yaml().load(in);
                if (root != null) {
                    cfg.read("", root);
                }
            } catch (IOException e) {
                // This stub throws on a read error, whereas Bukkit logs the error and returns an
                // empty configuration.
                throw new UncheckedIOException(e);
            }
        }
        return cfg;
    }

    private void read(String prefix, Map<?, ?> section) {
        for (Map.Entry<?, ?> entry : section.entrySet()) {
            String path = prefix + entry.getKey();
            if (entry.getValue() instanceof Map) {
                read(path + ".", (Map<?, ?>) entry.getValue());
            } else {
                values.put(path, entry.getValue());
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void save(File file) throws IOException {
        Map<String, Object> all = new LinkedHashMap<>();
        if (copyDefaults) {
            all.putAll(defaults);
        }
        all.putAll(values);
        Map<String, Object> root = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : all.entrySet()) {
            String[] keys = entry.getKey().split("\\.");
            Map<String, Object> section = root;
            for (int i = 0; i < keys.length - 1; i++) {
                section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
            }
            section.put(keys[keys.length - 1], entry.getValue());
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(root));
    }
}
