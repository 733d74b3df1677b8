// Stand-in for the Bukkit server API (not the real one): written from the calls of the Varo plugin.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    /** Calls each handler of the event's type in turn; the caller sees whether it ended cancelled. */
    public <T extends Event> T callEvent(T event) {
        // Runs handlers in registration order, while Bukkit orders them by priority.
        for (Map.Entry<Listener, Method> handler : handlers) {
            Method method = handler.getValue();
            if (!method.getParameterTypes()[0].isInstance(event)
                    || event.isCancelled() && method.getAnnotation(EventHandler.class).ignoreCancelled()) {
                continue;
            }
            try {
                method.invoke(handler.getKey(), event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
        return event;
    }
}
