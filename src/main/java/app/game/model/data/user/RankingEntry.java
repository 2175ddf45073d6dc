/*
 * An immutable value for one ranking row: the rank, two name strings, an optional avatar id, an
 * amount and its currency. Every field is set once in the constructor and is only read through the
 * getters.
 */
package app.game.model.data.user;

import app.game.model.CurrencyType;

/**
 * One place of the ranking: the player, the amount and its currency.
 */
public class RankingEntry {
    private final int rank;
    private final String name;
    private final String displayName;
    /**
     * Boxed, so it may be null; a caller that unboxes it must check for null first.
     */
    private final Integer avatarId;
    /**
     * A long, so amounts beyond the int range still fit.
     */
    private final long amount;
    private final CurrencyType currency;

    public RankingEntry(int rank, String name, String displayName, Integer avatarId, long amount, CurrencyType currency) {
        this.rank = rank;
        this.name = name;
        this.displayName = displayName;
        this.avatarId = avatarId;
        this.amount = amount;
        this.currency = currency;
    }

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getAvatarId() {
        return avatarId;
    }

    public long getAmount() {
        return amount;
    }

    public CurrencyType getCurrency() {
        return currency;
    }
}
