/*
 * Mutable holder for a list of scratch cards; cards stays null until setCards is called.
 */
package app.game.model.data.user;

import java.util.List;

public class CardList {
    private List<Card> cards;

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }
}
