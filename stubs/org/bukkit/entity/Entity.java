// Stand-in for the Bukkit server API (not the real one): written from the calls of the Varo plugin.
package org.bukkit.entity;

/** Something in the world that can deal or take damage. */
public interface Entity {}
