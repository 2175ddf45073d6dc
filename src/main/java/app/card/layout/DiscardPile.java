/*
 * Keeps up to four card actors in a row and animates them into place. Both add methods go through
 * addCardAnimated: addCard uses 0.3 s and addCardImmediately uses zero. The only state is the
 * order of the children, which sets each card's slot. spreadCards, getTopCardPosition and
 * removeCard all read the child count to choose x offsets from the group's own x and y.
 * fadeOutCards swaps every card for a fading image in the same place.
 */
package app.card.layout;

import app.card.gfx.actor.Card;
import app.core.effects.card.FadingCardImage;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class DiscardPile extends Group {

    public void clearCards() {
        clear();
    }

    public void addCard(Card card) {
        addCardAnimated(card, 0.3f);
    }

    private void addCardAnimated(Card card, float duration) {
        card.setSize(84, 102);

        // The check runs before addActor, so a fifth card throws and the pile never holds more
        // than four.
        if (getChildren().size >= 4) {
            throw new IllegalStateException("> 4 cards thrown");
        }

        addActor(card);
        // The new card slides to its slot first; the follow-up action then re-spreads the whole pile.
        switch (getChildren().size) {
            // A lone card has no entry slide; it goes straight to the single centred slot at x +
            // 72.
            case 1:
                spreadCards(duration);
                break;
            case 2:
                card.addAction(Actions.sequence(Actions.moveTo(getX() + 99.f, getY(), duration), new SettleTwo(this, duration)));
                break;
            case 3:
                card.addAction(Actions.sequence(Actions.moveTo(getX() + 135.f, getY(), duration), new SettleThree(this, duration)));
                break;
            case 4:
                // The entry point is 45 × 3.5 = 157.5, half a step past the last four-card slot at
                // 135.
                card.addAction(Actions.sequence(Actions.moveTo(getX() + 45 * 3.5f, getY(), duration), new SettleFour(this, duration)));
                break;
        }
    }

    public void addCardImmediately(Card card) {
        addCardAnimated(card, 0f);
    }

    // Lays the cards out side by side, 45 px apart, centred for the current count.
    void spreadCards(float duration) {
        // For example, three cards land at 22.5, 67.5 and 112.5. A count above four matches no
        // case, and nothing moves.
        switch (getChildren().size) {
            case 1:
                getChildren().get(0).addAction(Actions.moveTo(getX() + 72, getY(), duration));
                break;
            case 2:
                getChildren().get(0).addAction(Actions.moveTo(getX() + 45, getY(), duration));
                getChildren().get(1).addAction(Actions.moveTo(getX() + 90, getY(), duration));
                break;
            case 3:
                getChildren().get(0).addAction(Actions.moveTo(getX() + 22.5f, getY(), duration));
                getChildren().get(1).addAction(Actions.moveTo(getX() + 45f * 1.5f, getY(), duration));
                getChildren().get(2).addAction(Actions.moveTo(getX() + 45 * 2.5f, getY(), duration));
                break;
            case 4:
                getChildren().get(0).addAction(Actions.moveTo(getX(), getY(), duration));
                getChildren().get(1).addAction(Actions.moveTo(getX() + 45.f, getY(), duration));
                getChildren().get(2).addAction(Actions.moveTo(getX() + 45 * 2.f, getY(), duration));
                getChildren().get(3).addAction(Actions.moveTo(getX() + 45 * 3.f, getY(), duration));
                break;
        }
    }

    public cards.model.Card getTopCardValue() {
        // The newest child is treated as the top card; an empty pile throws here.
        return ((Card) getChildren().get(getChildren().size - 1)).getCard();
    }

    public Vector2 getTopCardPosition() {
        Card card = (Card) getChildren().get(getChildren().size - 1);

        float xPos = 0;

        // These match the last slot spreadCards gives for each count: 72, 90, 112.5 and 135.
        switch (getChildren().size) {
            case 1:
                xPos = getX() + 72;
                break;
            case 2:
                xPos = getX() + 45 + 45;
                break;
            case 3:
                xPos = getX() + 45 + 45 * 1.5f;
                break;
            case 4:
                xPos = getX() + 45 * 3;
                break;
        }
        // Besides returning the slot, this sets the top card's position at once.
        card.setPosition(xPos, getY());
        return new Vector2(xPos, getY());
    }

    // Replaces every card with a fading copy at the same place and depth.
    public void fadeOutCards(TextureRegion bgTextureRegion) {
        for (Actor card : getChildren()) {
            // A large delta finishes the pending move actions, one step of a sequence per call, so
            // the copy takes the card's final position.
            while (card.hasActions()) {
                card.act(999);
            }
            card.setSize(84, 102);
            FadingCardImage fadingCardImage = new FadingCardImage((Card) card, bgTextureRegion);
            fadingCardImage.setPosition(card.getX(), card.getY());
            fadingCardImage.setSize(card.getWidth(), card.getHeight());
            int zIndex = card.getZIndex();
            // The copy is added only if the card really left this group, so no image is left
            // without its card.
            if (card.remove()) {
                addActor(fadingCardImage);
                fadingCardImage.addAction(Actions.fadeOut(2f));
                // addActor puts the copy on top, so the saved index is restored afterwards to keep
                // the stacking order.
                fadingCardImage.setZIndex(zIndex);
            }
        }
    }

    public Card removeCard(cards.model.Card value) {
        // Only the first card whose value is equal is removed. If none matches, null is returned
        // and the pile is not re-spread.
        for (Actor actor : getChildren()) {
            Card cardActor = (Card) actor;
            if (cardActor.getCard().equals(value)) {
                removeActor(cardActor);
                spreadCards(0.3f);
                return cardActor;
            }
        }
        return null;
    }
}
