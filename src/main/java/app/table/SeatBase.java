/*
 * A group that holds a pile of card actors with a count label above it. addCard places a card at
 * the cards position and moves it to the counter position, each card starting 0.05 s after the one
 * before, and updates the count. setState rotates the pile into a fan or lays it flat. Set both
 * positions before adding cards, because addCard reads them when it is called.
 */
package app.table;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A seat's face-down deck: each card added flies from the cards position (the table's centre) to
 * the counter position, where the count of cards shows over the pile. State 1 fans the pile out,
 * state 0 stacks it.
 */
public class SeatBase extends Group {
    private final Group pile = new Group();
    private final Label counter;
    private float cardsX;
    private float cardsY;
    private float counterX;
    private float counterY;

    public SeatBase(Label.LabelStyle style) {
        counter = new Label("", style);
        addActor(pile);
        addActor(counter);
    }

    public void setCardsPosition(float x, float y) {
        cardsX = x;
        cardsY = y;
    }

    public void setCounterPosition(float x, float y) {
        counterX = x;
        counterY = y;
        // Only the counter moves at once; cards already added keep the targets they were given.
        counter.setPosition(x, y);
    }

    public void clearCards() {
        // After clearing, the next card added is index 0 again.
        pile.clear();
        counter.setText("");
    }

    public void addCard(Actor card) {
        // The index is the pile size before this card is added, and it drives both the delay and
        // the count. The fourth card waits 0.15 s and the counter shows 4.
        int index = pile.getChildren().size;
        card.setPosition(cardsX, cardsY);
        // With the origin at the bottom centre, the rotations in setState pivot on the card's
        // base.
        card.setOrigin(card.getWidth() / 2, 0);
        card.addAction(Actions.delay(index * 0.05f, Actions.moveTo(counterX, counterY, 0.3f)));
        pile.addActor(card);
        counter.setText(index + 1);
        // Keeps the counter drawn after the pile and anything else in this group.
        counter.toFront();
    }

    public void setState(int state) {
        int count = pile.getChildren().size;
        for (int i = 0; i < count; i++) {
            // In state 1 each card tilts 6 degrees per step from the middle, using the integer
            // count/2. Five cards get 12, 6, 0, -6 and -12 degrees; four cards get 12, 6, 0 and
            // -6. Any other state lays the cards flat.
            pile.getChild(i).setRotation(state == 1 ? (count / 2 - i) * 6f : 0f);
        }
    }
}
