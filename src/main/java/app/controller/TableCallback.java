/*
 * Each method reports one decision; onSubmit and onSpecialHand carry the cards, while pass and
 * surrender carry none.
 */
package app.controller;

import cards.model.Card;

import java.util.Collection;
import java.util.List;

/**
 * The player's choices at a Mậu Binh table, for the server.
 */
public interface TableCallback {

    void onSpecialHand(Collection<Card> cards);

    /**
     * The thirteen cards in row order: five, five, three.
     */
    void onSubmit(List<Card> cards);

    void onPass();

    void onSurrender();
}
