/*
 * Holds one player's identity and money. Only gold and chips can be replaced after construction;
 * the user, names, avatar and balance object are fixed.
 */
package app.game.model.account;

/**
 * The logged-in player's account. Its money is the gold (VÀNG).
 */
public class Account {
    private final User user;
    private final String username;
    private final String displayName;
    private final Integer avatarId;
    private Long gold;
    private Long chips;
    private final Balance balance;

    public Account(User user, String username, String displayName, Integer avatarId, Long gold, Long chips) {
        this.user = user;
        this.username = username;
        this.displayName = displayName;
        this.avatarId = avatarId;
        this.gold = gold;
        this.chips = chips;
        // The Balance is built once from the starting gold and chips, with a null time.
        this.balance = new Balance(gold, chips, null);
    }

    public User getUser() {
        return user;
    }

    public String getUsername() {
        return username;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getAvatarId() {
        return avatarId;
    }

    /**
     * Returns the same field as getGoldAmount.
     */
    public Long getMoney() {
        return gold;
    }

    public Long getGoldAmount() {
        return gold;
    }

    public Long getChipsAmount() {
        return chips;
    }

    /**
     * The time is when the server counted the amount; the balance takes it with the next update.
     */
    public void setGold(Long gold, Long time) {
        // Replaces the held gold; a null is stored as given.
        this.gold = gold;
    }

    public void setChips(Long chips, Long time) {
        this.chips = chips;
    }

    public Balance getBalance() {
        return balance;
    }
}
