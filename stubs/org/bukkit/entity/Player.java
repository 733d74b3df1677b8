// Stand-in for the Bukkit server API (not the real one): written from the calls of the Varo plugin.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.projectiles.ProjectileSource;

/** An online player; what the plugin does to it is printed. */
public class Player implements CommandSender, Entity, ProjectileSource {

    private final String name;
    private final boolean op;
    private Location location;
    private boolean allowFlight;
    private String actionBar;
    private Player killer;

    public Player(String name, boolean op, Location location) {
        this.name = name;
        this.op = op;
        this.location = location;
    }

    public String getName() { return name; }

    /** The offline-mode UUID, made from the name. */
    public UUID getUniqueId() {
        // Every player gets the offline-mode UUID here, whereas a server in online mode returns
        // the account's UUID.
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public boolean isOp() { return op; }

    public World getWorld() { return location.getWorld(); }

    public Location getLocation() { return location; }

    public void setLocation(Location location) { this.location = location; }

    public void teleport(Location location) {
        this.location = location;
        Bukkit.log("[" + name + " teleported] " + location);
    }

    /**
     * Always survival here, unlike Bukkit, which returns the player's current mode.
     */
    public GameMode getGameMode() { return GameMode.SURVIVAL; }

    public void setAllowFlight(boolean allowFlight) {
        if (allowFlight != this.allowFlight) {
            Bukkit.log("[" + name + " flight] " + allowFlight);
        }
        this.allowFlight = allowFlight;
    }

    public Player getKiller() { return killer; }

    public void setKiller(Player killer) { this.killer = killer; }

    @Override
    public void sendMessage(String message) {
        Bukkit.log("[" + name + "] " + message);
    }

    public void kickPlayer(String message) {
        Bukkit.players.remove(name);
        Bukkit.log("[" + name + " kicked] " + message);
    }

    public Spigot spigot() { return new Spigot(); }

    public class Spigot {

        public void sendMessage(ChatMessageType type, BaseComponent component) {
            String text = component.toLegacyText();
            if (type != ChatMessageType.ACTION_BAR) {
                Player.this.sendMessage(text);
            } else if (!text.equals(actionBar)) {
                actionBar = text;
                Bukkit.log("[" + name + " actionbar] " + text);
            }
        }
    }
}
