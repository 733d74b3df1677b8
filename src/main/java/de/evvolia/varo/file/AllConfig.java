/*
 * Keeps Config.yml in the plugin's data folder. The constructor loads the file into a
 * FileConfiguration, and createFile makes the file if it is absent and then writes the default
 * keys: spawn point, the three border sizes, play time and PvP delay. getCfg hands the loaded
 * values to other code. Because copyDefaults is turned on, save writes the file's own values plus
 * any defaults it lacks.
 */
package de.evvolia.varo.file;

import de.evvolia.varo.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class AllConfig {

    private final File file;
    private final FileConfiguration cfg;


    public AllConfig() {

        this.file = new File(Main.getInstance().getDataFolder().getPath(), "Config.yml");
        // The file is loaded before createFile runs, so if it does not exist yet, every lookup
        // falls back to the defaults added later.
        this.cfg = YamlConfiguration.loadConfiguration(this.file);

    }

    public void createFile() {

        if(!this.file.exists()) {

            try {

                this.file.getParentFile().mkdir();
                this.file.createNewFile();

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

        addDefaults();

    }

    private void addDefaults() {

        this.cfg.options().copyDefaults(true);

        cfg.addDefault("SpwanPointX", 0);
        cfg.addDefault("SpwanPointZ", 0);

        cfg.addDefault("BroderStart", 2000);
        cfg.addDefault("BorderMid", 1000);
        cfg.addDefault("BorderEnd", 100);

        cfg.addDefault("PlayTime", 900);

        cfg.addDefault("TimeToPvP", 10);

        save();

    }

    public void save() {

        try {

            this.cfg.save(this.file);

        } catch (IOException e) {

            e.printStackTrace();

        }

    }

    public FileConfiguration getCfg() {
        return cfg;
    }

}
