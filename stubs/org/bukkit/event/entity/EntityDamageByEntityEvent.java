// Stand-in for the Bukkit server API (not the real one): written from the calls of the Varo plugin.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Only players live in the stand-in world, so both sides are players. */
public class EntityDamageByEntityEvent extends Event {

    private final Player damager, entity;

    public EntityDamageByEntityEvent(Player damager, Player entity) {
        this.damager = damager;
        this.entity = entity;
    }

    public Player getDamager() { return damager; }

    public Player getEntity() { return entity; }
}
