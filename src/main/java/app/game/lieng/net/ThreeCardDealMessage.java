/*
 * Holds the start of a three-card round as three per-seat lists plus the player's own cards. The
 * constructor keeps the lists it is given, and the getters return those same objects.
 */
package app.game.lieng.net;

import app.game.model.message.Message;

import cards.model.Card;

import java.util.List;

/**
 * A three-card round starts: each seat's name, gold and whether it plays the round, the player's
 * own seat first, and the player's three cards.
 */
public class ThreeCardDealMessage extends Message {
    private final List<String> names;
    private final List<Long> golds;
    /**
     * Index i of names, golds and playing all describe one seat, so the three lists are read
     * together by position.
     */
    private final List<Boolean> playing;
    private final List<Card> cards;

    public ThreeCardDealMessage(List<String> names, List<Long> golds, List<Boolean> playing, List<Card> cards) {
        this.names = names;
        this.golds = golds;
        this.playing = playing;
        this.cards = cards;
    }

    public List<String> getNames() {
        return names;
    }

    public List<Long> getGolds() {
        return golds;
    }

    public List<Boolean> getPlaying() {
        return playing;
    }

    public List<Card> getCards() {
        return cards;
    }
}
