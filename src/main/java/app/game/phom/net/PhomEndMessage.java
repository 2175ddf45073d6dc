/*
 * Lists each seat's remaining hand, indexed like the seats; PhomScreen turns every card face up
 * and arranges it by the seat's side.
 */
package app.game.phom.net;

import app.game.model.message.Message;

import cards.model.Card;

import java.util.List;

/**
 * The round ends with the cards left in each seat's hand.
 */
public class PhomEndMessage extends Message {
    private final List<List<Card>> hands;

    public PhomEndMessage(List<List<Card>> hands) {
        this.hands = hands;
    }

    public List<List<Card>> getHands() {
        return hands;
    }
}
