// Stand-in for the Bukkit server API (not the real one): written from the calls of the Varo plugin.
package org.bukkit.projectiles;

/** What can shoot a projectile. */
public interface ProjectileSource {}
