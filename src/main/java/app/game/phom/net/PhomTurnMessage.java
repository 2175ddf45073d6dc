/*
 * Names whose turn it is; PhomScreen moves the turn cover to that seat's MARKS spot and shows it.
 */
package app.game.phom.net;

import app.game.model.message.Message;

/**
 * It is this seat's turn.
 */
public class PhomTurnMessage extends Message {
    private final int seat;

    public PhomTurnMessage(int seat) {
        this.seat = seat;
    }

    public int getSeat() {
        return seat;
    }
}
