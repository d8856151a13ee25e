/*
 * Names the ore kinds a mining ratio can be computed for. Each kind carries a display name that
 * fromString matches against, and next() steps from one kind to another.
 */
package fr.norvavel.topluck.players;

public enum PercentType {
    DIAMOND("Diamond"),
    GOLD("Gold"),
    IRON("Iron"),
    STONE("Stone"),
    EMERALD("Emerald");

    /**
     * Display name that fromString compares against, case-sensitively.
     */
    private String name;

    PercentType(String name) {
        this.name = name;
    }

    // Cycles DIAMOND -> EMERALD -> IRON -> GOLD -> DIAMOND; STONE falls back to DIAMOND
    public PercentType next() {
        switch (this) {
            case EMERALD:
                return IRON;
            case DIAMOND:
                return EMERALD;
            case IRON:
                return GOLD;
            case GOLD:
                return DIAMOND;
            default:
                return DIAMOND;
        }
    }

    /**
     * Returns the first constant whose display name equals the input exactly, so "Gold" gives GOLD
     * but "gold" falls back to DIAMOND; a null argument throws NullPointerException.
     */
    public static PercentType fromString(String percentType) {
        for(PercentType percent : values()) {
            if(percentType.equals(percent.getName())) {
                return percent;
            }
        }
        return DIAMOND;
    }

    public String getName() {
        return name;
    }
}
