/*
 * Holds one CardList set through setCards; each later call replaces it.
 */
package app.game.ui.screens.market;

import app.game.model.data.user.CardList;

/**
 * The scratch cards the market shows the player.
 */
public class CardInventory {
    private CardList cards;

    public void setCards(CardList cards) {
        this.cards = cards;
    }
}
