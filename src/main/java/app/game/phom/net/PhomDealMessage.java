/*
 * Carries the start of a round as parts indexed by seat. PhomScreen.deal reads one count per seat,
 * takes the first counts[0] entries of cards as seat 0's faces, and lays deckCount face-down cards
 * on the deck. The lists are stored as given.
 */
package app.game.phom.net;

import app.game.model.message.Message;

import cards.model.Card;

import java.util.List;

/**
 * A Phỏm round starts: the seats' names, the player's own seat first, how many cards each seat
 * is dealt, the player's cards, and how many stay in the deck.
 */
public class PhomDealMessage extends Message {
    private final List<String> names;
    /**
     * One entry per seat; PhomScreen reads indexes 0 to 3, so the list needs at least four
     * entries.
     */
    private final List<Integer> counts;
    /**
     * Only the player's own cards; the other seats get no faces at the deal.
     */
    private final List<Card> cards;
    private final int deckCount;

    public PhomDealMessage(List<String> names, List<Integer> counts, List<Card> cards, int deckCount) {
        this.names = names;
        this.counts = counts;
        this.cards = cards;
        this.deckCount = deckCount;
    }

    public List<String> getNames() {
        return names;
    }

    public List<Integer> getCounts() {
        return counts;
    }

    public List<Card> getCards() {
        return cards;
    }

    public int getDeckCount() {
        return deckCount;
    }
}
