/*
 * Pairs a seat number with the cards it shows. Both are fixed at construction, and the list is
 * returned exactly as it was passed in.
 */
package app.game.lieng.net;

import app.game.model.message.Message;

import cards.model.Card;

import java.util.List;

/**
 * A seat's three cards at the showdown.
 */
public class ThreeCardShowMessage extends Message {
    private final int seat;
    private final List<Card> cards;

    public ThreeCardShowMessage(int seat, List<Card> cards) {
        this.seat = seat;
        this.cards = cards;
    }

    public int getSeat() {
        return seat;
    }

    public List<Card> getCards() {
        return cards;
    }
}
