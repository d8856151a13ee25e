/*
 * Collects @EventHandler methods per listener and calls them by priority, then in registration
 * order.
 */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's PluginManager, not the real API: keeps @EventHandler methods and calls them by priority. */
public class PluginManager {

	private final List<Entry<Listener, Method>> handlers = new ArrayList<>();

	/**
	 * The plugin argument is ignored here; Bukkit refuses to register listeners for a plugin that
	 * is not enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	/** Runs each handler whose parameter is the event's class, LOWEST first and MONITOR last, cancelled or not. */
	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			for (Entry<Listener, Method> handler : handlers) {
				Method method = handler.getValue();
				if (method.getAnnotation(EventHandler.class).priority() == priority && method.getParameterTypes()[0] == event.getClass()) {
					try {
						method.invoke(handler.getKey(), event);
					} catch (InvocationTargetException e) {
						e.getCause().printStackTrace();
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	public Set<Listener> getListeners() {
		Set<Listener> listeners = new LinkedHashSet<>();
		for (Entry<Listener, Method> handler : handlers) {
			listeners.add(handler.getKey());
		}
		return listeners;
	}
}
