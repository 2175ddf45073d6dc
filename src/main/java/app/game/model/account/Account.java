package app.game.model.account;

/**
 * The logged-in player's account.
 */
public class Account {
    private Long gold;

    public Long getGoldAmount() {
        return gold;
    }

    public void setGold(Long gold, Long time) {
        this.gold = gold;
    }
}
