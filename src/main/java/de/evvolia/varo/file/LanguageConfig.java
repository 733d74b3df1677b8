/*
 * Keeps the plugin's player-facing messages in Language.yml in the plugin data folder, read once
 * when the object is built. createFile makes sure the file exists on disk, then merges in built-in
 * German defaults and writes the result back, so keys already in the file keep their values. Other
 * classes read the messages through getCfg(), so createFile should run before any message is
 * looked up.
 */
package de.evvolia.varo.file;

import de.evvolia.varo.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageConfig {

    private final File file;
    private final FileConfiguration cfg;


    public LanguageConfig() {

        // Main.getInstance() must already be set when this runs, and the file is read right away,
        // so a missing file gives an empty configuration until defaults are added.
        this.file = new File(Main.getInstance().getDataFolder().getPath(), "Language.yml");
        this.cfg = YamlConfiguration.loadConfiguration(this.file);

    }

    public void createFile() {

        if(!this.file.exists()) {

            try {

                // mkdir creates only the last directory level, so the data folder's own parent
                // must already exist.
                this.file.getParentFile().mkdir();
                this.file.createNewFile();

            } catch (IOException e) {

                // A failure is only printed; addDefaults still runs and save tries to write the
                // file anyway.
                e.printStackTrace();

            }

        }

        addDefaults();

    }

    private void addDefaults() {

        // With copyDefaults on, save writes every default whose key is not already set, and leaves
        // edited values in place.
        this.cfg.options().copyDefaults(true);

        this.cfg.addDefault("noPermission", "Du hast keine Berechtigung dafuer");

        this.cfg.addDefault("noPlayer", "Du musst ein Spieler sein!");

        cfg.addDefault("command.border.1", "Die Border wurde auf ");
        cfg.addDefault("command.border.2", "gesetzt");

        cfg.addDefault("command.reset", "Das Spiel wurde zurückgesetzt");


        cfg.addDefault("command.pause.alreadyNotRunning", "Das Spiel laeuft bereits nicht!");

        cfg.addDefault("command.pause.stopped", "Das Spiel wurde gestoppt");

        cfg.addDefault("command.start.alreadyRunning", "Das Spiel laeuft bereits!");

        cfg.addDefault("command.start.started", "Das Spiel wurde gestartet");

        cfg.addDefault("timer.kick.1min", "Du wirst in 1 Minute gekickt");
        cfg.addDefault("timer.kick.30sec", "Du wirst in 30 Sekunden gekickt");
        cfg.addDefault("timer.kick.15sec", "Du wirst in 15 Sekunden gekickt");
        cfg.addDefault("timer.kick.10sec", "Du wirst in 10 Sekunden gekickt");
        cfg.addDefault("timer.kick.5sec", "Du wirst in 5 Sekunden gekickt");
        cfg.addDefault("timer.kick.4sec", "Du wirst in 4 Sekunden gekickt");
        cfg.addDefault("timer.kick.3sec", "Du wirst in 3 Sekunden gekickt");
        cfg.addDefault("timer.kick.2sec", "Du wirst in 2 Sekunden gekickt");
        cfg.addDefault("timer.kick.1sec", "Du wirst in 1 Sekunden gekickt");
        cfg.addDefault("timer.kick.message", "Deine heutige Spielzeit ist vorbei");

        cfg.addDefault("timer.actionbar.paused", "Der Timer ist pausiert");
        cfg.addDefault("timer.actionbar.running", "Verbleibende Minuten: ");

        cfg.addDefault("death.banreason", "\nDu bist gestorben und somit \naus dem Projekt ausgeschieden");
        cfg.addDefault("death.kick", "L");

        cfg.addDefault("move.timerNotRunning", "Du musst warten bis der Timer gestartet wurde");

        // Writes the merged values so the file on disk lists every key, even ones the user never
        // set.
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
