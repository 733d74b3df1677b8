// Stand-in for a Minecraft server running Bukkit (not the real one): loads the plugin as a server
// would and takes typed lines from standard input, see README.md.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Simulates a server from typed lines: each line either becomes a Bukkit event passed to the
 * plugin manager, ticks the scheduled tasks, or runs a plugin command for the console or an online
 * player. All shared state sits in static fields of Bukkit, which the constructor resets.
 */
public class Console {

    private final CommandSender console = message -> Bukkit.log("[console] " + message);
    private final JavaPlugin plugin;

    /** A fresh server in serverFolder, its plugins/ folder holding the plugin's data folder. */
    public Console(File serverFolder) throws Exception {
        Bukkit.players.clear();
        Bukkit.tasks.clear();
        Bukkit.pluginManager = new PluginManager();
        Bukkit.banList = new BanList();
        Bukkit.world = new World();
        File plugins = new File(serverFolder, "plugins");
        plugins.mkdirs();
        plugin = JavaPlugin.load(plugins);
    }

    public static void main(String[] args) throws Exception {
        Console server = new Console(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.handle(line);
            } catch (RuntimeException e) {
                Bukkit.log("[error] " + e);
            }
        }
        server.plugin.onDisable();
    }

    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join":
                join(words[1], words.length > 2 && words[2].equals("op"));
                break;
            case "quit":
                Player player = player(words[1]);
                Bukkit.players.remove(player.getName());
                Bukkit.log(call(new PlayerQuitEvent(player, player.getName() + " left the game")).getQuitMessage());
                break;
            case "tick":
                // Runs 20 ticks per requested second back to back with no pause, unlike a real
                // server, which spaces its ticks about 50 ms apart.
                for (int tick = 20 * (words.length > 1 ? Integer.parseInt(words[1]) : 1); tick > 0; tick--) {
                    for (BukkitRunnable task : Bukkit.tasks.toArray(new BukkitRunnable[0])) {
                        task.tick();
                    }
                }
                break;
            case "move":
                player = player(words[1]);
                Location to = new Location(Bukkit.world, Double.parseDouble(words[2]), player.getLocation().getY(), Double.parseDouble(words[3]));
                if (!report(player, "move", new PlayerMoveEvent(player, player.getLocation(), to))) {
                    player.setLocation(to);
                }
                break;
            case "hit":
            case "shoot":
                Player damager = player(words[1]);
                report(damager, words[0], new EntityDamageByEntityEvent(words[0].equals("hit") ? damager : (Projectile) () -> damager, player(words[2])));
                break;
            case "kill":
                player = player(words[1]);
                player.setKiller(words.length > 2 ? player(words[2]) : null);
                Bukkit.log("[" + player.getName() + " died]");
                call(new EntityDeathEvent(player));
                break;
            case "break":
                report(player(words[1]), "break", new BlockBreakEvent());
                break;
            case "place":
                report(player(words[1]), "place", new BlockPlaceEvent());
                break;
            default:
                CommandSender sender = words[0].equals("console") ? console : Bukkit.players.get(words[0]);
                Command command = words.length > 1 && words[1].startsWith("/") ? plugin.getCommand(words[1].substring(1)) : null;
                if (sender == null || command == null) {
                    Bukkit.log("Unknown command");
                    break;
                }
                command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        }
    }

    private void join(String name, boolean op) {
        if (Bukkit.banList.isBanned(name)) {
            Bukkit.log("[" + name + " refused] banned");
            return;
        }
        // A new player always starts above the block at x 0, z 0, unlike a real server, which
        // places a new player at the world's spawn point.
        Player player = new Player(name, op, new Location(Bukkit.world, 0, Bukkit.world.getHighestBlockYAt(0, 0) + 1, 0));
        Bukkit.players.put(name, player);
        Bukkit.log(call(new PlayerJoinEvent(player, name + " joined the game")).getJoinMessage());
    }

    private static Player player(String name) {
        Player player = Bukkit.players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private static <T extends Event> T call(T event) {
        return Bukkit.getPluginManager().callEvent(event);
    }

    /** Fires the event and prints whether the plugin cancelled it. */
    private static boolean report(Player player, String action, Event event) {
        boolean cancelled = call(event).isCancelled();
        Bukkit.log("[" + player.getName() + " " + action + "] " + (cancelled ? "cancelled" : "done"));
        return cancelled;
    }
}
