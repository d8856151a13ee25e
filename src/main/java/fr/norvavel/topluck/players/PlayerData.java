/*
 * Holds one player's mined-block counts per ore and turns them into that ore's share of the total
 * for a chosen PercentType. Counts can only be replaced through setters, so a caller adds to one
 * by reading it and writing back the sum.
 */
package fr.norvavel.topluck.players;

import org.bukkit.entity.Player;

public class PlayerData {

    private Player player;
    private double stone, diamond, iron, emerald, gold;

    public PlayerData(Player player) {
        this.player = player;
    }

    /**
     * Returns a fraction from 0 to 1, not a percentage: with 10 diamond and 90 stone, the total is
     * 100 and DIAMOND gives 0.1.
     */
    public double calculatePercent(PercentType percentType) {
        double total = stone + diamond + iron + emerald + gold;
        // Raising an empty total to 1 avoids dividing by zero, though the below-50 check then
        // returns 0 anyway.
        if (total == 0) {
            total += 1;
        }
        // Too few mined blocks to give a meaningful ratio
        if (total < 50) {
            return 0;
        }
        switch (percentType) {
            case GOLD:
                return gold / total;
            case IRON:
                return iron / total;
            case STONE:
                return stone / total;
            case DIAMOND:
                return diamond / total;
            case EMERALD:
                return emerald / total;
            // No constant reaches this branch, since every PercentType has its own case.
            default:
                return 0;
        }
    }

    public double getDiamond() {
        return diamond;
    }

    public double getEmerald() {
        return emerald;
    }

    public double getGold() {
        return gold;
    }

    public double getIron() {
        return iron;
    }

    public double getStone() {
        return stone;
    }

    public void setDiamond(double diamond) {
        this.diamond = diamond;
    }

    public void setEmerald(double emerald) {
        this.emerald = emerald;
    }

    public void setGold(double gold) {
        this.gold = gold;
    }

    public void setIron(double iron) {
        this.iron = iron;
    }

    public void setStone(double stone) {
        this.stone = stone;
    }

    public Player getPlayer() {
        return player;
    }
}
