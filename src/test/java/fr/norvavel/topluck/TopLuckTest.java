/*
 * Drives the plug-in through the Server class as players and the console would: it loads
 * plugin.yml, joins players, fires block-break and click events and dispatches commands, then
 * checks counts, menu titles, item names and positions. Each test gets its own Server and plug-in
 * from enable, and the helpers join, click and name wrap the event and inventory calls that the
 * tests repeat.
 */
package fr.norvavel.topluck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.norvavel.topluck.commands.TopLuckCommand;
import fr.norvavel.topluck.events.BlockBreak;
import fr.norvavel.topluck.events.InventoryClick;
import fr.norvavel.topluck.players.PercentType;
import fr.norvavel.topluck.players.PlayerData;

import java.util.Arrays;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

/** Each job through the plug-in as the stand-in server loads it, then the rules that they rest on. */
public class TopLuckTest {

	/**
	 * JUnit builds a new instance for each test, so each test starts with no players, commands or
	 * listeners.
	 */
	private final Server server = new Server();
	private TopLuck plugin;

	@Before
	public void enable() throws Exception {
		// This must come before load, because JavaPlugin.getCommand reaches the commands through
		// Bukkit.getServer().
		Bukkit.setServer(server);
		// The cast holds only if the main class named in the plugin.yml on the test classpath is
		// TopLuck.
		plugin = (TopLuck) server.load(getClass().getClassLoader());
	}

	/**
	 * Stone is broken first, then the ore, one event per block; join("Steve", 3, DIAMOND_ORE, 2)
	 * sends STONE for i = 0 to 2 and DIAMOND_ORE for i = 3 and 4.
	 */
	private Player join(String name, int stone, Material ore, int ores) {
		Player player = server.join(name);
		for (int i = 0; i < stone + ores; i++) {
			server.getPluginManager().callEvent(new BlockBreakEvent(new Block(i < stone ? Material.STONE : ore), player));
		}
		return player;
	}

	/**
	 * Throws if the player has no menu open; returns whether any handler cancelled the click.
	 */
	private boolean click(Player player, int slot) {
		InventoryClickEvent event = new InventoryClickEvent(player, slot);
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	/**
	 * Throws NullPointerException on an empty slot, so tests check empty slots with getItem
	 * instead.
	 */
	private String name(Player player, int slot) {
		return player.getOpenInventory().getItem(slot).getItemMeta().getDisplayName();
	}

	@Test
	public void enableBindsTheCommandAndRegistersTheListeners() {
		assertTrue(plugin.getCommand("topluck").getExecutor() instanceof TopLuckCommand);
		assertNull(plugin.getCommand("other"));
		// getListeners keeps registration order, so this checks that BlockBreak is registered
		// before InventoryClick.
		Iterator<Listener> listeners = server.getPluginManager().getListeners().iterator();
		assertTrue(listeners.next() instanceof BlockBreak);
		assertTrue(listeners.next() instanceof InventoryClick);
	}

	@Test
	public void minedBlocksAreCountedByTypeAndOthersIgnored() {
		Player steve = join("Steve", 3, Material.DIAMOND_ORE, 2);
		// DIRT is the control: after it the five counts must still be 3, 2, 1, 1, 1.
		for (Material type : Arrays.asList(Material.EMERALD_ORE, Material.GOLD_ORE, Material.IRON_ORE, Material.DIRT)) {
			server.getPluginManager().callEvent(new BlockBreakEvent(new Block(type), steve));
		}
		PlayerData data = plugin.getPlayerManager().getPlayerData(steve);
		assertEquals(Arrays.asList(3.0, 2.0, 1.0, 1.0, 1.0),
				Arrays.asList(data.getStone(), data.getDiamond(), data.getEmerald(), data.getGold(), data.getIron()));
	}

	@Test
	public void aBreakThatAnotherPluginCancelsIsNotCounted() {
		// This handler has the default NORMAL priority and is registered after the plug-in's
		// listeners; callEvent runs cancelled events on, so the count stays zero only if the
		// plug-in's handler runs at a later priority and checks the flag.
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void protect(BlockBreakEvent event) {
				event.setCancelled(true);
			}
		}, new JavaPlugin());
		Player steve = join("Steve", 0, Material.DIAMOND_ORE, 1);
		assertEquals(0, plugin.getPlayerManager().getPlayerData(steve).getDiamond(), 0);
	}

	@Test
	public void topluckOpensTheDiamondRankingLuckiestFirst() {
		// Both players mine 50 blocks; Alex's 5 diamonds give 5 / 50 = 10.0% and Steve's none, so
		// Alex leads.
		Player steve = join("Steve", 50, Material.DIAMOND_ORE, 0);
		join("Alex", 45, Material.DIAMOND_ORE, 5);
		server.dispatch(steve, "/topluck");
		assertEquals("§aTopLuck (1/1)", steve.getOpenInventory().getName());
		assertEquals(Arrays.asList("§cAlex", "§cSteve", "§aChange top for Emerald"), Arrays.asList(name(steve, 0), name(steve, 1), name(steve, 40)));
		assertEquals(Arrays.asList(" ", "§bDiamond Percent: 10.0%", "§aEmerald Percent: 0.0%", "§rIron Percent: 0.0%", "§6Gold Percent: 0.0%"),
				steve.getOpenInventory().getItem(0).getItemMeta().getLore());

		CommandSender console = new CommandSender("CONSOLE");
		// This is sent without the slash; dispatch strips a leading one only when present, so both
		// forms reach the executor.
		server.dispatch(console, "topluck");
		assertEquals(Arrays.asList("§aSorry, but only a player can open the TopLuck menu."), console.getMessages());
	}

	@Test
	public void thePaperReopensTheMenuRankedByTheTypeItNames() {
		// Steve's 5 emeralds out of 50 put him first once the paper switches to Emerald, while
		// under Diamond Alex leads.
		Player steve = join("Steve", 45, Material.EMERALD_ORE, 5);
		join("Alex", 45, Material.DIAMOND_ORE, 5);
		server.dispatch(steve, "topluck");
		click(steve, 40);
		// The paper now names Iron, the type after Emerald.
		assertEquals(Arrays.asList("§cSteve", "§cAlex", "§aChange top for Iron"), Arrays.asList(name(steve, 0), name(steve, 1), name(steve, 40)));
	}

	@Test
	public void aPageTurnKeepsTheTypeAndPageTwoFollowsPageOne() {
		Player viewer = null;
		// Player pi mines 50 - i stone and i diamonds, 50 blocks in all, so p39 ranks highest and
		// ranks fall as i falls; the viewer ends as p39.
		for (int i = 0; i < 40; i++) {
			viewer = join("p" + i, 50 - i, Material.DIAMOND_ORE, i);
		}
		server.dispatch(viewer, "topluck");
		// Page one fills slots 0 to 34 from p39 down, slot k holding p(39 - k), so slot 34 holds
		// p5.
		assertEquals("§cp5", name(viewer, 34));
		click(viewer, 44);
		assertEquals(Arrays.asList("§aTopLuck (2/2)", "§aChange top for Emerald"), Arrays.asList(viewer.getOpenInventory().getName(), name(viewer, 40)));
		// The five players left, p4 to p0, fill slots 0 to 4, and slot 5 stays empty.
		assertEquals(Arrays.asList("§cp4", "§cp3", "§cp2", "§cp1", "§cp0", null),
				Arrays.asList(name(viewer, 0), name(viewer, 1), name(viewer, 2), name(viewer, 3), name(viewer, 4), viewer.getOpenInventory().getItem(5)));
		// Slot 36 goes back to page one, still ranked by Diamond and headed again by p39.
		click(viewer, 36);
		assertEquals(Arrays.asList("§aTopLuck (1/2)", "§cp39"), Arrays.asList(viewer.getOpenInventory().getName(), name(viewer, 0)));
	}

	@Test
	public void everyClickInTheMenuIsCancelled() {
		Player steve = server.join("Steve");
		server.dispatch(steve, "topluck");
		assertTrue(click(steve, 20));
		assertTrue(click(steve, 0));
	}

	/**
	 * Alex joins after Steve; the confirm title that callers check shows that slot 1 holds Alex's
	 * head.
	 */
	private Player pickAlex(Player steve) {
		Player alex = server.join("Alex");
		server.dispatch(steve, "topluck");
		click(steve, 1);
		return alex;
	}

	@Test
	public void aHeadOpensTheConfirmMenuOrSaysThePlayerIsOffline() {
		Player steve = server.join("Steve");
		Player alex = pickAlex(steve);
		assertEquals("§aTeleport to Alex ?", steve.getOpenInventory().getName());

		server.dispatch(steve, "topluck");
		// Alex leaves after the menu is built, so slot 1 still holds his head when it is clicked.
		server.quit(alex);
		click(steve, 1);
		assertEquals(Arrays.asList("§aSorry, but the player is not online."), steve.getMessages());
	}

	@Test
	public void greenTeleportsRedClosesAndTheMiddleDoesNothing() {
		Player steve = server.join("Steve");
		Player alex = pickAlex(steve);
		assertTrue(click(steve, 4));
		// Steve joined first at x = 0, and Alex at x = 100.
		assertEquals(0, steve.getX());
		click(steve, 3);
		// Slot 3 moves Steve to Alex's x of 100; the click at slot 5 below would throw if no menu
		// were still open.
		assertEquals(alex.getX(), steve.getX());
		click(steve, 5);
		assertNull(steve.getOpenInventory());
	}

	@Test
	public void playerDataNeedsFiftyBlocksThenGivesEachTypeItsFraction() {
		PlayerData data = new PlayerData(null);
		data.setStone(40);
		data.setDiamond(4);
		data.setEmerald(3);
		data.setIron(1);
		// 40 + 4 + 3 + 1 = 48 blocks, under 50, so the result is 0.
		assertEquals(0, data.calculatePercent(PercentType.DIAMOND), 0);
		data.setGold(2);
		// Gold 2 brings the total to 50: stone 40 / 50 = 0.8, diamond 4 / 50 = 0.08, emerald 0.06,
		// iron 0.02 and gold 0.04, as fractions rather than percents.
		assertEquals(Arrays.asList(0.8, 0.08, 0.06, 0.02, 0.04), Arrays.asList(data.calculatePercent(PercentType.STONE), data.calculatePercent(PercentType.DIAMOND),
				data.calculatePercent(PercentType.EMERALD), data.calculatePercent(PercentType.IRON), data.calculatePercent(PercentType.GOLD)));
	}

	@Test
	public void percentTypesCycleAndAreFoundByTheirExactName() {
		// Diamond, Emerald, Iron and Gold cycle back to Diamond, and Stone also maps to Diamond.
		assertEquals(Arrays.asList(PercentType.EMERALD, PercentType.IRON, PercentType.GOLD, PercentType.DIAMOND, PercentType.DIAMOND),
				Arrays.asList(PercentType.DIAMOND.next(), PercentType.EMERALD.next(), PercentType.IRON.next(), PercentType.GOLD.next(), PercentType.STONE.next()));
		assertEquals(PercentType.IRON, PercentType.fromString("Iron"));
		// Matching is case-sensitive, so "iron" matches nothing and falls back to DIAMOND.
		assertEquals(PercentType.DIAMOND, PercentType.fromString("iron"));
	}
}
