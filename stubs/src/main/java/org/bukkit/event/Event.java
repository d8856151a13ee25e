package org.bukkit.event;

/** Stand-in for Bukkit's cancellable events, not the real API. */
public abstract class Event {

	/**
	 * Every event is cancellable here, whereas in Bukkit only Cancellable events are.
	 */
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
