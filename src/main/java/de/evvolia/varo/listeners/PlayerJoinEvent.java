/*
 * On join, sends players to the configured spawn only while the game clock has never advanced.
 * Also gives each new player their starting play time in the Timer's shared map, and replaces the
 * join and quit messages.
 */
package de.evvolia.varo.listeners;

import de.evvolia.varo.Main;
import de.evvolia.varo.time.Timer;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerJoinEvent implements Listener {

    @EventHandler
    public void onPlayerJoin(org.bukkit.event.player.PlayerJoinEvent e) {

        Player p = e.getPlayer();

        Timer timer = Main.getInstance().getTimer();

        World world = p.getWorld();

        // Y is one above the highest block at the configured X/Z, so the player lands on top of
        // the terrain rather than inside it.
        Location spawnPoint = new Location(world, Main.getInstance().getAllConfig().getCfg().getInt("SpwanPointX"), world.getHighestBlockYAt(Main.getInstance().getAllConfig().getCfg().getInt("SpwanPointX"), Main.getInstance().getAllConfig().getCfg().getInt("SpwanPointZ")) + 1, Main.getInstance().getAllConfig().getCfg().getInt("SpwanPointZ"));

        // A paused timer with any elapsed time fails this check, so only a fresh, never-started
        // game teleports players.
        if(!timer.isRunning() && timer.getTime() == 0 && timer.getMinutes() == 0 && timer.getHoures() == 0 && timer.getDays() == 0) {

            p.teleport(spawnPoint);

        }

        // putIfAbsent keeps a returning player's remaining seconds instead of refilling them;
        // Timer counts these values down by one each second, so PlayTime 1800 gives 30 minutes.
        timer.getPlayTime().putIfAbsent(p.getUniqueId(), Main.getInstance().getAllConfig().getCfg().getInt("PlayTime"));

        e.setJoinMessage(ChatColor.GREEN + ">> " + ChatColor.GRAY + p.getName());

    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {

        Player p = e.getPlayer();

            e.setQuitMessage(ChatColor.RED + "<< " + ChatColor.GRAY + p.getName());

    }

}
