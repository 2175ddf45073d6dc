/*
 * Pairs a seat number with one of four int state codes that MauBinhScreen.seatState compares
 * against.
 */
package app.game.maubinh.net;

import app.game.model.message.Message;

/**
 * A seat's state: CLEAR (in the coming round), ACTIVE (arranging), READY (arranged) or DONE (its
 * round is settled). Seat 0 is the player's own.
 */
public class MauBinhSeatMessage extends Message {
    public static final int CLEAR = 0;
    public static final int ACTIVE = 1;
    public static final int READY = 2;
    public static final int DONE = 3;

    private final int seat;
    /**
     * Not checked against the constants here; MauBinhScreen.seatState ignores an unknown code.
     */
    private final int state;

    public MauBinhSeatMessage(int seat, int state) {
        this.seat = seat;
        this.state = state;
    }

    public int getSeat() {
        return seat;
    }

    public int getState() {
        return state;
    }
}
