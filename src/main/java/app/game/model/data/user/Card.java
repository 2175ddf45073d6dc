/*
 * Immutable record of a scratch card, with status kept as a plain int code.
 */
package app.game.model.data.user;

/**
 * A scratch card the player owns or was rewarded: its code, its value and its state.
 */
public class Card {
    /**
     * This Card is separate from cards.model.Card, the playing card used in the game messages.
     */
    private final String code;
    private final long value;
    private final int status;

    public Card(String code, long value, int status) {
        this.code = code;
        this.value = value;
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public long getValue() {
        return value;
    }

    public int getStatus() {
        return status;
    }
}
