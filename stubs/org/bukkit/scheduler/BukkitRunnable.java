// Stand-in for the Bukkit server API (not the real one): written from the calls of the Varo plugin.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    private long wait, period;

    /** Runs the task after delay ticks, then every period ticks; one second is 20 ticks. */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        // Scheduling the same runnable twice here just adds it again, whereas Bukkit throws
        // IllegalStateException.
        this.wait = delay;
        this.period = period;
        Bukkit.tasks.add(this);
    }

    /** One server tick. */
    public void tick() {
        if (--wait <= 0) {
            wait = period;
            run();
        }
    }
}
