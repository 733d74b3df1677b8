// Stand-in for the Bukkit server API (not the real one): written from the calls of the Varo plugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private File dataFolder;
    private final Map<String, Command> commands = new HashMap<>();

    public void onEnable() {}

    public void onDisable() {}

    public File getDataFolder() { return dataFolder; }

    /** The command that plugin.yml declares under this name, else null. */
    public Command getCommand(String name) { return commands.get(name); }

    /** Loads the plugin that plugin.yml names, with its data folder in pluginsFolder, and enables it. */
    public static JavaPlugin load(File pluginsFolder) throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = JavaPlugin.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) name, new Command());
        }
        plugin.onEnable();
        return plugin;
    }
}
