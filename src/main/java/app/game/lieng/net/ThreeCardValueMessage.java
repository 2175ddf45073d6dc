/*
 * Pairs a seat with an int value whose meaning is chosen by kind, one of the four constants below.
 */
package app.game.lieng.net;

import app.game.model.message.Message;

/**
 * What a seat announces: its bid, the score of the cards it revealed, its fold with the bid it
 * leaves, or a value such as its winnings.
 */
public class ThreeCardValueMessage extends Message {
    public static final int BID = 0;
    public static final int SCORE = 1;
    public static final int PASS = 2;
    public static final int VALUE = 3;

    private final int seat;
    private final int kind;
    /**
     * This is an int, so it cannot carry an amount above Integer.MAX_VALUE; how to read it depends
     * on kind.
     */
    private final int value;

    public ThreeCardValueMessage(int seat, int kind, int value) {
        this.seat = seat;
        this.kind = kind;
        this.value = value;
    }

    public int getSeat() {
        return seat;
    }

    public int getKind() {
        return kind;
    }

    public int getValue() {
        return value;
    }
}
