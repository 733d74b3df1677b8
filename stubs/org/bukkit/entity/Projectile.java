// Stand-in for the Bukkit server API (not the real one): written from the calls of the Varo plugin.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

/** An arrow or other shot, knowing who shot it. */
public interface Projectile extends Entity {

    ProjectileSource getShooter();
}
