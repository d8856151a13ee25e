package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

/** Stand-in for Bukkit's JavaPlugin, not the real API: a plug-in's main class, which the stand-in server creates and enables. */
public class JavaPlugin {

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Gives the command that plugin.yml declares under this name, or null. */
	public Command getCommand(String name) {
		return Bukkit.getServer().getCommand(name);
	}
}
