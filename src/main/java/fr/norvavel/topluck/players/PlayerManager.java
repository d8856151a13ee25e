package fr.norvavel.topluck.players;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Keeps one PlayerData per player while the plugin runs, made on the first lookup.
 */
public class PlayerManager {

    private Map<Player, PlayerData> playerData = new HashMap<>();

    public PlayerData getPlayerData(Player player) {
        // Nothing here removes an entry, so each player key keeps its data for the whole run.
        return playerData.computeIfAbsent(player, PlayerData::new);
    }
}
