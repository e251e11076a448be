// Stand-in for the Minecraft server: the plugins by name and the event handlers they register.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final List<Entry<Listener, Method>> handlers = new ArrayList<>();

    public void enablePlugin(String name, JavaPlugin plugin) {
        plugins.put(name, plugin);
        plugin.setEnabled(name, true);
    }

    public void disablePlugins() {
        plugins.forEach((name, plugin) -> plugin.setEnabled(name, false));
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Collection<JavaPlugin> getPlugins() {
        return plugins.values();
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods, inherited ones included, are scanned here, and parameter count is
        // never checked.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) handlers.add(new SimpleEntry<>(listener, method));
        }
        handlers.sort(Comparator.comparing(handler -> handler.getValue().getAnnotation(EventHandler.class).priority()));
    }

    /**
     * Runs every handler that takes this kind of event, in priority order, skipping those that
     * ignore cancelled events once it is cancelled.
     */
    public void callEvent(Event event) {
        for (Entry<Listener, Method> handler : handlers) {
            if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
            if (event.isCancelled() && handler.getValue().getAnnotation(EventHandler.class).ignoreCancelled()) continue;
            try {
                handler.getValue().invoke(handler.getKey(), event);
            } catch (ReflectiveOperationException e) {
                // A handler's exception reaches the caller in this stub, while the server logs it
                // and goes on.
                throw new IllegalStateException(e.getCause());
            }
        }
    }
}
