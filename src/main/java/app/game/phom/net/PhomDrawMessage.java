/*
 * Says which seat draws and where the card comes from. PhomScreen.draw takes a deck card when from
 * is negative, and otherwise lifts the card out of seat from's discard pile.
 */
package app.game.phom.net;

import app.game.model.message.Message;

import cards.model.Card;

/**
 * A seat takes a card: from the deck (from is -1) or by eating the discard of seat from. The card
 * is null when the deck gives it to another player than the one this client plays.
 */
public class PhomDrawMessage extends Message {
    private final int seat;
    /**
     * Any negative value is read as the deck, because PhomScreen only tests from < 0.
     */
    private final int from;
    private final Card card;

    public PhomDrawMessage(int seat, int from, Card card) {
        this.seat = seat;
        this.from = from;
        this.card = card;
    }

    public int getSeat() {
        return seat;
    }

    public int getFrom() {
        return from;
    }

    public Card getCard() {
        return card;
    }
}
