/*
 * Holds four parallel per-seat lists indexed by seat number, with seat 0 the player's. The screen
 * reads all four at each index.
 */
package app.game.maubinh.net;

import app.game.model.message.Message;

import java.util.List;

/**
 * The round's outcome per seat: whether it had a special hand, whether its rows were out of order
 * ("binh lủng"), its score in rows won less rows lost, and its gold after paying it.
 */
public class MauBinhResultMessage extends Message {
    private final List<Boolean> specials;
    private final List<Boolean> fouls;
    /**
     * The sign decides the label: positive is a win, negative a loss, zero a draw. For example, 2
     * rows won and 1 lost give 1.
     */
    private final List<Integer> scores;
    /**
     * The gold a seat holds after settling, not the change; the screen shows it and stores seat
     * 0's in Account.
     */
    private final List<Long> golds;

    public MauBinhResultMessage(List<Boolean> specials, List<Boolean> fouls, List<Integer> scores, List<Long> golds) {
        this.specials = specials;
        this.fouls = fouls;
        this.scores = scores;
        this.golds = golds;
    }

    public List<Boolean> getSpecials() {
        return specials;
    }

    public List<Boolean> getFouls() {
        return fouls;
    }

    public List<Integer> getScores() {
        return scores;
    }

    public List<Long> getGolds() {
        return golds;
    }
}
