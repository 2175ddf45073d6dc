/*
 * Carries the start of a Mậu Binh round: names and golds per seat in seat order, and the player's
 * cards. All three are kept as the lists given.
 */
package app.game.maubinh.net;

import app.game.model.message.Message;

import cards.model.Card;

import java.util.List;

/**
 * A round starts: the four seats' names and gold, the player's own seat first, and the player's
 * thirteen cards (empty when the player sits the round out).
 */
public class MauBinhDealMessage extends Message {
    private final List<String> names;
    private final List<Long> golds;
    /**
     * MauBinhScreen.deal treats an empty list as sitting out, and copies a non-empty one before
     * dealing it.
     */
    private final List<Card> cards;

    public MauBinhDealMessage(List<String> names, List<Long> golds, List<Card> cards) {
        this.names = names;
        this.golds = golds;
        this.cards = cards;
    }

    public List<String> getNames() {
        return names;
    }

    public List<Long> getGolds() {
        return golds;
    }

    public List<Card> getCards() {
        return cards;
    }
}
