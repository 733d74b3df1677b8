/*
 * Blocks damage between players until the shared timer reports PvP as open.
 */
package de.evvolia.varo.listeners;

import de.evvolia.varo.Main;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PlayerPvPEvent implements Listener {

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {

        // A projectile is replaced by its shooter, so an arrow shot by a player counts as that
        // player's hit and is blocked too.
        Object damager = e.getDamager() instanceof Projectile ? ((Projectile) e.getDamager()).getShooter() : e.getDamager();

        if(e.getEntity() instanceof Player && damager instanceof Player && !Main.getInstance().getTimer().isPvp()) {

            e.setCancelled(true);

        }

    }

}
