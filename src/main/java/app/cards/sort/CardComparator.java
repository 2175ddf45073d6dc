/*
 * Compares by Rank's natural order, then Suit's; unlike CardOrder, it does not move the ace.
 */
package app.cards.sort;

import cards.model.Card;

import java.util.Comparator;

/**
 * Orders cards by rank, then by suit.
 */
public class CardComparator implements Comparator<Card> {

    @Override
    public int compare(Card a, Card b) {
        int byRank = a.getRank().compareTo(b.getRank());
        return byRank != 0 ? byRank : a.getSuit().compareTo(b.getSuit());
    }
}
