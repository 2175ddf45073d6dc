/*
 * Describes one meld move. When target equals seat, PhomScreen makes a new stack with stackId in
 * that seat's melds; otherwise it adds the cards to stack stackId among the target's melds. Either
 * way the cards are first taken out of seat's hand.
 */
package app.game.phom.net;

import app.game.model.message.Message;

import cards.model.Card;

import java.util.List;

/**
 * A seat lays a meld as stack id on its own side (target is the seat), or sends cards to the stack
 * id that the target seat laid.
 */
public class PhomMeldMessage extends Message {
    private final int seat;
    private final int target;
    /**
     * Identifies the stack within the target seat's melds; when cards are sent, it picks an
     * existing stack.
     */
    private final int stackId;
    private final List<Card> cards;

    public PhomMeldMessage(int seat, int target, int stackId, List<Card> cards) {
        this.seat = seat;
        this.target = target;
        this.stackId = stackId;
        this.cards = cards;
    }

    public int getSeat() {
        return seat;
    }

    public int getTarget() {
        return target;
    }

    public int getStackId() {
        return stackId;
    }

    public List<Card> getCards() {
        return cards;
    }
}
