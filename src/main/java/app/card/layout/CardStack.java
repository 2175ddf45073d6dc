/*
 * Holds a group of card actors under an integer id, keeps them in child order by the CardOrder
 * comparator, and tracks a width derived from its card count. addCards adds the cards, reorders
 * them and updates the width. fanCards then slides the children left to right in that child order.
 */
package app.card.layout;

import app.card.gfx.actor.Card;
import app.card.game.CardOrder;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardStack extends Group {

    private final int id;

    public CardStack(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Adds multiple cards to this stack
     *
     * @param cards the cards
     */
    public void addCards(Card... cards) {

        // Cards are keyed by their model card. If two actors share a model card, only the later
        // one is reordered, though both are added.
        Map<cards.model.Card, Card> cardMap = new HashMap<cards.model.Card, Card>();

        for (Card card : cards) {

            card.setSize(84f, 102f);

            addActor(card);

            cardMap.put(card.getCard(), card);
        }

        List<cards.model.Card> keys = new ArrayList<cards.model.Card>(cardMap.keySet());

        // Each sorted card is sent to the back in turn, so the first card in CardOrder ends
        // frontmost and the last ends at child 0. Since fanCards walks the children in order, the
        // last card in CardOrder takes the leftmost slot. Cards already in the stack end up to the
        // right of the new ones.
        Collections.sort(keys, CardOrder.COMPARATOR);

        for (cards.model.Card key : keys) {

            Card actor = cardMap.get(key);

            if (actor != null) {
                actor.toBack();
            }

        }

        // The width is recomputed on every add, and StackLayout reads it when placing the stack.
        setWidth(calcWidth());

    }

    public void fanCards(float startX, float y, float step) {

        // Each child moves to the running x over 0.3 s, and x grows by step, so 3 cards at startX
        // 10 with step 20 go to 10, 30 and 50.
        for (Actor actor : getChildren()) {
            actor.addAction(Actions.moveTo(startX, y, 0.3f));
            startX += step;
        }

    }

    /**
     * With 5 cards and cardSpacing 20 this is 66 + 4 × 20 = 146.
     */
    public float calcWidth() {
        // An empty stack gives 66 − cardSpacing.
        return 66f + (getChildren().size - 1) * StackLayout.cardSpacing;
    }

}
