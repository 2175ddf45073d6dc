/*
 * Builds each suit-rank card once, shuffled with the caller's Random.
 */
package app.stub;

import cards.model.Card;
import cards.model.Rank;
import cards.model.Suit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The stand-in tables' deck: the 52 cards, shuffled.
 */
final class Deck {

    static List<Card> shuffled(Random random) {
        List<Card> deck = new ArrayList<>();
        for (Suit suit : Suit.values()) {
            for (Rank rank : Rank.values()) {
                deck.add(new Card(rank, suit));
            }
        }
        Collections.shuffle(deck, random);
        return deck;
    }

    private Deck() {
    }
}
