// Stand-in for the Bukkit server API (not the real one): written from the calls of the Varo plugin.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

/** The one server's state, set up by server.Console. */
public final class Bukkit {

    public static final Map<String, Player> players = new LinkedHashMap<>();
    public static final List<BukkitRunnable> tasks = new ArrayList<>();
    public static PluginManager pluginManager;
    public static BanList banList;
    public static World world;

    private Bukkit() {}

    public static Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Type ignored, one list, unlike Bukkit.
     */
    public static BanList getBanList(BanList.Type type) {
        return banList;
    }

    /** Prints what the server shows, one line, without colour codes. */
    public static void log(String line) {
        System.out.println(ChatColor.stripColor(line));
    }
}
