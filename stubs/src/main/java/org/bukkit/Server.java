package org.bukkit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Minecraft server, not the real one: online players, declared commands, listeners and plug-in loading. */
public class Server {

	private final List<Player> players = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private int joined;

	/** Reads plugin.yml through the loader, binds the commands it declares, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Object> declared = (Map<String, Object>) description.getOrDefault("commands", new HashMap<>());
		for (String name : declared.keySet()) {
			// Aliases declared in plugin.yml are not bound here, unlike Bukkit, which registers
			// them too.
			commands.put(name.toLowerCase(), new Command());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	/** Runs the executor bound to the first word of the line, with the other words as arguments. */
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		Command command = getCommand(words[0]);
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** Each player joins 100 blocks east of the one before. */
	public Player join(String name) {
		Player player = new Player(name, 100 * joined++);
		players.add(player);
		System.out.println(name + " joined at x=" + player.getX());
		return player;
	}

	public void quit(Player player) {
		players.remove(player);
		System.out.println(player.getName() + " left");
	}

	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return players;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
