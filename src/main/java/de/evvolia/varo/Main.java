/*
 * Plugin entry point: on enable it stores itself in a static field, binds five commands to their
 * executors, registers five listeners, creates the two config files and builds the Timer that the
 * command classes fetch through getInstance().getTimer(). The getters hand out these same objects,
 * so every caller shares one timer and one pair of configs.
 */
package de.evvolia.varo;

import de.evvolia.varo.commands.BorderCommand;
import de.evvolia.varo.commands.PauseCommand;
import de.evvolia.varo.commands.ResetCommand;
import de.evvolia.varo.commands.StartCommand;
import de.evvolia.varo.commands.TimerCommand;
import de.evvolia.varo.file.AllConfig;
import de.evvolia.varo.file.LanguageConfig;
import de.evvolia.varo.listeners.BlockEvent;
import de.evvolia.varo.listeners.PlayerDeathEvent;
import de.evvolia.varo.listeners.PlayerJoinEvent;
import de.evvolia.varo.listeners.PlayerMoveEvent;
import de.evvolia.varo.listeners.PlayerPvPEvent;
import de.evvolia.varo.time.Timer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    /**
     * Set at the start of onEnable; getInstance returns null until then.
     */
    private static Main instance;
    private Timer timer;
    private AllConfig allConfig;
    private LanguageConfig languageConfig;

    @Override
    public void onEnable() {
        instance = this;

        // Each name must be declared in the plugin's descriptor, since getCommand returns null for
        // an unknown command and setExecutor would then throw.
        getCommand("timer").setExecutor(new TimerCommand());
        getCommand("border").setExecutor(new BorderCommand());
        getCommand("start").setExecutor(new StartCommand());
        getCommand("pause").setExecutor(new PauseCommand());
        getCommand("reset").setExecutor(new ResetCommand());

        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new PlayerMoveEvent(), this);
        pluginManager.registerEvents(new PlayerJoinEvent(), this);
        pluginManager.registerEvents(new PlayerDeathEvent(), this);
        pluginManager.registerEvents(new PlayerPvPEvent(), this);
        pluginManager.registerEvents(new BlockEvent(), this);

        allConfig = new AllConfig();
        allConfig.createFile();

        languageConfig = new LanguageConfig();
        languageConfig.createFile();

        // Built with false and five zeros; the command classes change it afterwards through its
        // setters.
        timer = new Timer(false, 0, 0, 0, 0, 0);
    }

    @Override
    public void onDisable() {}

    public static Main getInstance() {
        return instance;
    }

    public Timer getTimer() { return timer; }

    public AllConfig getAllConfig() { return allConfig; }

    public LanguageConfig getLanguageConfig() { return languageConfig; }
}
