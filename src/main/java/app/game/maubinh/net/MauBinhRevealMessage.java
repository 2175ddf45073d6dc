/*
 * Pairs one row number with one hand per seat, indexed by seat number.
 */
package app.game.maubinh.net;

import app.game.model.message.Message;

import cards.model.Card;

import java.util.List;

/**
 * One row is revealed (0 the first, 2 the last); hands holds each seat's arranged thirteen cards,
 * empty for a seat out of the round.
 */
public class MauBinhRevealMessage extends Message {
    /**
     * The screen tells only 0 and 1 apart; any other value is handled as the last row.
     */
    private final int row;
    private final List<List<Card>> hands;

    public MauBinhRevealMessage(int row, List<List<Card>> hands) {
        this.row = row;
        this.hands = hands;
    }

    public int getRow() {
        return row;
    }

    public List<List<Card>> getHands() {
        return hands;
    }
}
