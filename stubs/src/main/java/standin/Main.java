/*
 * Reads standard input line by line and turns each line into a join, quit, block break, command
 * dispatch or click on one Server; a line that fails prints its RuntimeException and the loop goes
 * on.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Stand-in host, not a Minecraft server: loads the plug-in jar named by its argument as a server
 * would, then does one player's or the console's action per line of standard input.
 */
public class Main {

	private static final String USAGE = "join <name>... | quit <name> | break <name> <count> <MATERIAL> | "
			+ "command <name> /<command> | console /<command> | click <name> <slot>";

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		// The jar's loader delegates to this class's loader, so the plug-in sees these same
		// org.bukkit classes.
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Main.class.getClassLoader()));
		System.out.println("Loaded " + args[0] + ". Lines: " + USAGE);
		CommandSender console = new CommandSender("CONSOLE");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			try {
				switch (words[0]) {
					case "join":
						for (String name : Arrays.copyOfRange(words, 1, words.length)) {
							server.join(name);
						}
						break;
					case "quit":
						server.quit(player(words[1]));
						break;
					case "break":
						Player miner = player(words[1]);
						Block block = new Block(Material.valueOf(words[3].toUpperCase()));
						for (int i = Integer.parseInt(words[2]); i > 0; i--) {
							server.getPluginManager().callEvent(new BlockBreakEvent(block, miner));
						}
						System.out.println(words[1] + " broke " + words[2] + " " + block.getType());
						break;
					case "command":
						server.dispatch(player(words[1]), String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
						break;
					case "console":
						server.dispatch(console, String.join(" ", Arrays.copyOfRange(words, 1, words.length)));
						break;
					case "click":
						InventoryClickEvent click = new InventoryClickEvent(player(words[1]), Integer.parseInt(words[2]));
						server.getPluginManager().callEvent(click);
						System.out.println("click " + (click.isCancelled() ? "cancelled" : "not cancelled"));
						break;
					default:
						System.out.println("Lines: " + USAGE);
				}
			} catch (RuntimeException e) {
				System.out.println("Cannot do that: " + e);
			}
		}
	}

	private static Player player(String name) {
		Player player = Bukkit.getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException("no player online named " + name);
		}
		return player;
	}
}
