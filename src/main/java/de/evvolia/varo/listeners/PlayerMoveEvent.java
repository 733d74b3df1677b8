/*
 * Freezes players while the timer is not running and tells them why, using the language file's
 * move.timerNotRunning text.
 */
package de.evvolia.varo.listeners;

import de.evvolia.varo.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerMoveEvent implements Listener {

    @EventHandler
    public void onPlayerMove(org.bukkit.event.player.PlayerMoveEvent e) {

        Player p = e.getPlayer();

        // Only a change in X or Z counts, so turning the head or moving only up or down is let
        // through.
        if(!Main.getInstance().getTimer().isRunning() && (e.getFrom().getX() != e.getTo().getX() || e.getFrom().getZ() != e.getTo().getZ())) {

            e.setCancelled(true);

            p.sendMessage(ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("move.timerNotRunning"));

        }

    }

}
