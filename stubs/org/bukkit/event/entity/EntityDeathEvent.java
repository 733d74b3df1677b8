// Stand-in for the Bukkit server API (not the real one): written from the calls of the Varo plugin.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Only players live in the stand-in world, so the one who died is a player. */
public class EntityDeathEvent extends Event {

    private final Player entity;

    public EntityDeathEvent(Player entity) {
        this.entity = entity;
    }

    public Player getEntity() { return entity; }
}
