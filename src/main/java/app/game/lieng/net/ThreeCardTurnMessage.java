/*
 * Pairs a seat with one of five int turn codes, which receivers compare against the constants
 * below.
 */
package app.game.lieng.net;

import app.game.model.message.Message;

/**
 * A seat's turn starts or ends; for the player's seat the server also says when there is a raise
 * to follow (CALL), when the bid can no longer be raised so the turn can only be let go (SKIP),
 * and when the fold was taken (PASS).
 */
public class ThreeCardTurnMessage extends Message {
    public static final int START = 0;
    public static final int END = 1;
    public static final int CALL = 2;
    public static final int SKIP = 3;
    public static final int PASS = 4;

    /**
     * Nothing here checks that state is one of the five codes, so any int passes through
     * unchanged.
     */
    private final int seat;
    private final int state;

    public ThreeCardTurnMessage(int seat, int state) {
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
