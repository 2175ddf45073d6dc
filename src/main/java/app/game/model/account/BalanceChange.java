/*
 * Immutable record of one user's new amounts, keyed by a primitive user id.
 */
package app.game.model.account;

/**
 * A user's new gold and chips; either may be null when it did not change.
 */
public class BalanceChange {
    private final long userId;
    private final Long gold;
    private final Long chips;
    private final Long time;

    public BalanceChange(long userId, Long gold, Long chips, Long time) {
        this.userId = userId;
        this.gold = gold;
        this.chips = chips;
        this.time = time;
    }

    /**
     * Returns the id boxed as a Long; it is never null because the field is a primitive.
     */
    public Long getUserId() {
        return userId;
    }

    public Long getGold() {
        return gold;
    }

    public Long getChips() {
        return chips;
    }

    public Long getTime() {
        return time;
    }
}
