/*
 * Sorts cards for Phỏm by one number per card, then by suit; value maps the ace to one so it sorts
 * below every other rank.
 */
package app.card.game;

import cards.model.Card;
import cards.model.Rank;

import java.util.Comparator;

/**
 * The Phỏm order of cards: by rank with the ace lowest, then by suit.
 */
public class CardOrder {
    /**
     * Cards with equal value fall back to the suit's own order.
     */
    public static final Comparator<Card> COMPARATOR = Comparator.comparingInt(CardOrder::value)
            .thenComparing(Card::getSuit);

    /**
     * The ace counts one, every other rank its value.
     */
    public static int value(Card card) {
        return card.getRank() == Rank.ACE ? 1 : card.getRank().getValue();
    }
}
