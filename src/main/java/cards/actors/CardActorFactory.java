/*
 * Builds card actors from one texture atlas: a face region per card, chosen by suit and rank
 * order, and one back region for face-down cards.
 */
package cards.actors;

import app.ui.widget.CardBack;

import cards.model.Card;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Makes the card actors of the card atlas, whose "card" regions are indexed suit by suit, two to
 * ace.
 */
public class CardActorFactory {
    private final TextureAtlas atlas;

    public CardActorFactory(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    public CardImage create(Card card) {
        return new CardImage(card, face(card));
    }

    public TextureRegion face(Card card) {
        // The index is the suit ordinal times 13 plus the rank ordinal, so the two of spades is 0
        // and the ace of hearts is 3*13+12 = 51. Reordering Suit or Rank changes which faces are
        // drawn.
        return atlas.findRegion("card", card.getSuit().ordinal() * 13 + card.getRank().ordinal());
    }

    public CardBack createCardBack() {
        return new CardBack(atlas.findRegion("back"));
    }
}
