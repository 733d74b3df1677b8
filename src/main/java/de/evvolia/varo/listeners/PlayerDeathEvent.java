/*
 * When a player is killed by another player, bans the victim by name with the configured ban
 * reason, then kicks them with the death.kick message. Deaths with no player killer, and deaths of
 * other entities, are ignored.
 */
package de.evvolia.varo.listeners;

import de.evvolia.varo.Main;

import java.util.Date;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class PlayerDeathEvent implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onEntityDeath(EntityDeathEvent e) {

        if (e.getEntity() instanceof Player) {

            if(e.getEntity() instanceof Player && e.getEntity().getKiller() instanceof Player) {

                Player p = (Player) e.getEntity();

                // A null expiry Date makes the ban permanent; the source argument is left null.
                Bukkit.getBanList(BanList.Type.NAME).addBan(p.getName(), ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("death.banreason"), (Date) null, null);

                p.kickPlayer(ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("death.kick"));

            }

        }

    }

}
