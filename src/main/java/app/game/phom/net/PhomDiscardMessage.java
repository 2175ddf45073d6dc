/*
 * Names the seat that discards and the card. PhomScreen takes that card out of the seat's hand and
 * lays it face up on the seat's discard pile.
 */
package app.game.phom.net;

import app.game.model.message.Message;

import cards.model.Card;

/**
 * A seat discards a card.
 */
public class PhomDiscardMessage extends Message {
    private final int seat;
    private final Card card;

    public PhomDiscardMessage(int seat, Card card) {
        this.seat = seat;
        this.card = card;
    }

    public int getSeat() {
        return seat;
    }

    public Card getCard() {
        return card;
    }
}
