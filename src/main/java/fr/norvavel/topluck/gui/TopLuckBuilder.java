/*
 * Builds one page of the ranking menu. Every online player's record is sorted by decreasing ratio
 * for the chosen ore and shown as a head whose lore lists four percentages, with up to 35 heads
 * per page. The bottom row holds a paper button naming the next ore type and, when needed, arrow
 * heads for the previous and next page. The online players are read afresh on each build.
 */
package fr.norvavel.topluck.gui;

import fr.norvavel.topluck.TopLuck;
import fr.norvavel.topluck.core.Core;
import fr.norvavel.topluck.players.PercentType;
import fr.norvavel.topluck.players.PlayerData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class TopLuckBuilder extends Core {

	private PercentType percentType;
	private int page = 0;
	private int maxPage = 0;

	public TopLuckBuilder(TopLuck topLuck, PercentType percentType) {
		super(topLuck);
		this.percentType = percentType;
		// Counts two pages at most: with 36 or more players online the title shows 2, otherwise 1.
		this.maxPage = Bukkit.getOnlinePlayers().size() > 35 ? 2 : 1; 
	}
	
	public TopLuckBuilder(TopLuck topLuck, PercentType percentType, int page) {
		this(topLuck, percentType);
		this.page = page;
	}

	public Inventory buildGui() {
		Inventory inventory = Bukkit.createInventory(null, 9*5, "§aTopLuck (" + (page + 1) + "/" + maxPage + ")");
		// Orders by decreasing ratio for the chosen type; List.sort is stable, so equal ratios
		// keep the order of the online list.
		Comparator<PlayerData> comparator = ((x, y) -> x.calculatePercent(getPercentType()) < y.calculatePercent(getPercentType()) ? 1 : x.calculatePercent(getPercentType()) == y.calculatePercent(getPercentType()) ? 0 : -1);

		List<PlayerData> items = new ArrayList<>();

		for(Player player : Bukkit.getOnlinePlayers()) {
			items.add(getPlayerManager().getPlayerData(player));
		}
		
		items.sort(comparator);
		
		// Skips the page*35 luckiest, shown on the pages before; on page 1 with 50 online, the
		// 36th to 50th luckiest are kept.
		for(PlayerData playerData : items.subList(Math.min(page * 35, items.size()), items.size())) {
			ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
			Player player = playerData.getPlayer();
			SkullMeta skullMeta = (SkullMeta) item.getItemMeta();
			skullMeta.setOwner(player.getName());
			skullMeta.setDisplayName("§c" + player.getName());
			List<String> lore = new ArrayList<>();
			lore.add(" ");
			// Multiplies the ratio by 100 and keeps only the first five characters, with no
			// rounding, so 0.123456 gives 12.3456 and shows as 12.34.
			String d = String.valueOf((playerData.calculatePercent(PercentType.DIAMOND) * 100D));
			String e = String.valueOf((playerData.calculatePercent(PercentType.EMERALD) * 100D));
			String i = String.valueOf((playerData.calculatePercent(PercentType.IRON) * 100D));
			String g = String.valueOf((playerData.calculatePercent(PercentType.GOLD) * 100D));
			d = d.length() > 5 ? d.substring(0, 5) : d;
			e = e.length() > 5 ? e.substring(0, 5) : e;
			i = i.length() > 5 ? i.substring(0, 5) : i;
			g = g.length() > 5 ? g.substring(0, 5) : g;
			lore.add("§bDiamond Percent: " + d + "%");
			lore.add("§aEmerald Percent: " + e + "%");
			lore.add("§rIron Percent: " + i + "%");
			lore.add("§6Gold Percent: " + g + "%");
			skullMeta.setLore(lore);
			item.setItemMeta(skullMeta);
			
			// Stops once 35 heads are placed; addItem fills the first free slots, 0 to 34, so the
			// bottom row stays free for the buttons and any later players are left off this page.
			if(inventory.all(Material.SKULL_ITEM).size() < 35) {
				inventory.addItem(item);
			}
		}

		ItemStack item = new ItemStack(Material.PAPER);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName("§aChange top for " + getPercentType().next().getName());
		item.setItemMeta(im);
		// Slot 40 is the middle of the bottom row; InventoryClick reads the current type back from
		// this slot's name when paging.
		inventory.setItem(9*4 + 4, item);
		if(page != 0) {
			ItemStack previous = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
			SkullMeta sk = (SkullMeta) previous.getItemMeta();
			sk.setOwner("MHF_ArrowLeft");
			sk.setDisplayName("§cPrevious page");
			previous.setItemMeta(sk);
			inventory.setItem(9*4, previous);
		}
		
		// The next arrow appears only when more players are online than this page and the earlier
		// ones hold, e.g. 40 online on page 0, since 40 > 35.
		if(Bukkit.getOnlinePlayers().size() > (page + 1) * 35) {
			ItemStack next = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
			SkullMeta sk = (SkullMeta) next.getItemMeta();
			sk.setOwner("MHF_ArrowRight");
			sk.setDisplayName("§cNext page");
			next.setItemMeta(sk);
			inventory.setItem(9*4+8, next);
		}
		return inventory;
	}

	public PercentType getPercentType() {
		return this.percentType;
	}

}
