/*
 * Lays a seat's cards in a row from a set offset, one card every 25 units. animateDeal moves card
 * actors that live outside this group to the stage position of each slot, starting them one after
 * another, and remembers them. setCards removes those actors and adds face cards as children at
 * the same slots. Call setCardOffset before either method, because both read the offset.
 */
package app.game.ui.widget;

import cards.actors.CardImage;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;
import java.util.List;

/**
 * A seat's three cards, laid from the card offset 25 apart: the dealt backs fly there on the stage,
 * and the faces replace them when they are shown.
 */
public class CardPanel extends Group {
    static final float SPACING = 25;
    private final List<Actor> dealt = new ArrayList<>();
    private float offsetX;
    private float offsetY;

    public void setCardOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
    }

    public void animateDeal(Actor... cards) {
        for (int i = 0; i < cards.length; i++) {
            // The target is converted to stage coordinates because the dealt cards are not
            // children of this group. With offset 10,0, the third card aims at local 60,0.
            Vector2 target = localToStageCoordinates(new Vector2(offsetX + i * SPACING, offsetY));
            // Each card starts 0.15 s after the one before and moves for 0.3 s, so three cards
            // have all landed by 0.6 s.
            cards[i].addAction(Actions.delay(i * 0.15f, Actions.moveTo(target.x, target.y, 0.3f)));
            dealt.add(cards[i]);
        }
    }

    /**
     * Takes the dealt backs off the stage.
     */
    public void resetCards() {
        for (Actor card : dealt) {
            card.remove();
        }
        dealt.clear();
    }

    public void setCards(List<CardImage> cards) {
        resetCards();
        // clearChildren drops the earlier faces so that a second call does not stack rows on top
        // of each other.
        clearChildren();
        for (int i = 0; i < cards.size(); i++) {
            CardImage card = cards.get(i);
            // Faces are drawn at half scale.
            card.setScale(0.5f);
            card.setPosition(offsetX + i * SPACING, offsetY);
            addActor(card);
        }
    }
}
