/*
 * Holds gold, chips and the time they were counted, all nullable, and changes them only through
 * update.
 */
package app.game.model.account;

/**
 * Gold and chips as of a time; a null amount is one the server did not send.
 */
public class Balance {
    private Long gold;
    private Long chips;
    private Long time;

    public Balance(Long gold, Long chips, Long time) {
        this.gold = gold;
        this.chips = chips;
        this.time = time;
    }

    public Long getGold() {
        return gold;
    }

    public Long getChips() {
        return chips;
    }

    public void update(Balance balance) {
        // Copies all three fields as they are, so a null in the argument also replaces the held
        // value.
        gold = balance.gold;
        chips = balance.chips;
        time = balance.time;
    }
}
