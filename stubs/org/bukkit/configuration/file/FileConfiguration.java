// Stand-in for the Bukkit server API (not the real one): written from the calls of the Varo plugin.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Values under dotted paths: the file's value, else the default. */
public abstract class FileConfiguration {

    protected final Map<String, Object> values = new LinkedHashMap<>();
    protected final Map<String, Object> defaults = new LinkedHashMap<>();
    protected boolean copyDefaults;

    public Options options() { return new Options(); }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    private Object get(String path) {
        return values.getOrDefault(path, defaults.get(path));
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** Writes the values, and the defaults too once copyDefaults is on. */
    public abstract void save(File file) throws IOException;

    public class Options {

        public Options copyDefaults(boolean copyDefaults) {
            FileConfiguration.this.copyDefaults = copyDefaults;
            return this;
        }
    }
}
