package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Bukkit's CommandSender, not the real API: prints and keeps each message that it is sent. */
public class CommandSender {

	private final String name;
	private final List<String> messages = new ArrayList<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] message: " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public String getName() {
		return name;
	}
}
