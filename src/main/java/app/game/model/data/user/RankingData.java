/*
 * Holds the ranking as a list of entries; the constructor stores the caller's list itself and the
 * getter returns that same list.
 */
package app.game.model.data.user;

import java.util.List;

/**
 * The richest players, first place first.
 */
public class RankingData {
    private final List<RankingEntry> entries;

    public RankingData(List<RankingEntry> entries) {
        this.entries = entries;
    }

    public List<RankingEntry> getEntries() {
        return entries;
    }
}
