/*
 * Wraps a model card in a scene2d actor so it can sit on the stage; the model card is fixed once
 * built.
 */
package app.card.gfx.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that stands for one playing card on the table.
 */
public class Card extends Actor {
    private final cards.model.Card card;

    public Card(cards.model.Card card) {
        this.card = card;
    }

    public cards.model.Card getCard() {
        return card;
    }

    /**
     * Where a subclass draws a badge; a plain card has none.
     */
    public void setBadgeMode(int badgeMode) {
    }
}
