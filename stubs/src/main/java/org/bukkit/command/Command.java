package org.bukkit.command;

/** Stand-in for Bukkit's plug-in command, not the real API: a declared command and its executor. */
public class Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
