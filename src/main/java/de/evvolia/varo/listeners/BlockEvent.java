/*
 * Cancels every block break and block place while the shared timer from Main is not running, so
 * the world stays unchanged until the game is started and again whenever it is paused.
 */
package de.evvolia.varo.listeners;

import de.evvolia.varo.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockEvent implements Listener {

    @EventHandler
    public void onBlockBreak(BlockBreakEvent e) {

        if(!Main.getInstance().getTimer().isRunning()) { e.setCancelled(true); }

    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e) {

        if(!Main.getInstance().getTimer().isRunning()) { e.setCancelled(true); }

    }

}
