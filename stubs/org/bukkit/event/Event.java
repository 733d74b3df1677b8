// Stand-in for the Bukkit server API (not the real one): written from the calls of the Varo plugin.
package org.bukkit.event;

public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Bukkit cancels only Cancellable events.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
