/*
 * Arranges the CardStack children of one seat into up to three rows by seat side. After any stack
 * is added or receives cards, layoutStacks sorts the stacks, then fans each one into a row. Each
 * row's y comes from bottomY, middleY or topY, and its x comes from this group's position,
 * right-aligned by stack width on the right side. Draw order is then fixed with toFront and toBack
 * so upper rows overlap as each case requires.
 */
package app.card.layout;

import app.card.gfx.actor.Card;
import app.table.position.SeatPosition;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Places one to three CardStacks in rows on one side. Positions come from the static cardHeight
 * and cardSpacing, which must be set before any layout.
 */
public class StackLayout extends Group {

    /**
     * The row gap is 1.125 × cardHeight, so cardHeight must be set before any layout.
     */
    public static float cardHeight;

    /**
     * The horizontal step between fanned cards, which CardStack.calcWidth also counts.
     */
    public static float cardSpacing;

    /**
     * limitX is read only by layoutLeft when there are two stacks.
     */
    private float limitX;

    public void setLimitX(float limitX) {
        this.limitX = limitX;
    }

    private static final Comparator<CardStack> ascendingOrder = new StackOrderAscending();
    private static final Comparator<CardStack> descendingOrder = new StackOrderDescending();

    /**
     * The side must be set before stacks are added, because layoutStacks switches on it and a null
     * side throws NullPointerException.
     */
    private SeatPosition side;

    public void setSide(SeatPosition side) {
        this.side = side;
    }

    public void addStacks(CardStack... stacks) {

        for (CardStack stack : stacks) {
            addActor(stack);
        }

        layoutStacks();

    }

    /**
     * Every child is cast to CardStack, so only CardStacks may be added to this group. Every stack
     * with a matching id receives the cards.
     */
    public void addCardsTo(int id, Card... cards) {

        for (Actor actor : getChildren()) {

            CardStack stack = (CardStack) actor;

            if (stack.getId() == id) {
                stack.addCards(cards);
            }

        }

        // A full relayout runs even when no stack matched the id.
        layoutStacks();

    }

    public void clearStacks() {
        clear();
    }

    private void layoutStacks() {

        switch (side) {
            case TOP: layoutTop(); break;
            case BOTTOM: layoutBottom(); break;
            case LEFT: layoutLeft(); break;
            case RIGHT: layoutRight(); break;
        }

    }

    private void layoutTop() {

        // Every layout passes 1, so the stacks are ordered by descendingOrder. Counts of 0 or
        // above 3 match no case, and nothing is moved.
        List<CardStack> stacks = sortedStacks(1);

        switch (stacks.size()) {

            case 1:
                stacks.get(0).fanCards(getX(), middleY(), cardSpacing);
                break;

            case 2:
                stacks.get(0).fanCards(getX(), bottomY(), cardSpacing);
                stacks.get(1).fanCards(getX(), middleY(), cardSpacing);
                stacks.get(1).toFront();
                break;

            case 3:
                // With three stacks, every row starts 40 left of this group's x.
                stacks.get(0).fanCards(getX() - 40, bottomY(), cardSpacing);
                stacks.get(1).fanCards(getX() - 40, middleY(), cardSpacing);
                stacks.get(2).fanCards(getX() - 40, topY(), cardSpacing);
                stacks.get(0).toBack();
                stacks.get(1).toFront();
                stacks.get(2).toFront();
                break;

        }

    }

    private void layoutBottom() {

        List<CardStack> stacks = sortedStacks(1);

        switch (stacks.size()) {

            case 1:
                stacks.get(0).fanCards(getX(), bottomY(), cardSpacing);
                break;

            case 2:
                stacks.get(0).fanCards(getX(), bottomY(), cardSpacing);
                stacks.get(1).fanCards(getX(), middleY(), cardSpacing);
                stacks.get(1).toFront();
                break;

            case 3:
                // Unlike layoutTop, the first stack takes the middle row and the second takes the
                // bottom row.
                stacks.get(0).fanCards(getX() - 40, middleY(), cardSpacing);
                stacks.get(1).fanCards(getX() - 40, bottomY(), cardSpacing);
                stacks.get(2).fanCards(getX() - 40, topY(), cardSpacing);
                stacks.get(0).toFront();
                stacks.get(1).toBack();
                stacks.get(2).toFront();
                break;

        }

    }

    private void layoutLeft() {

        List<CardStack> stacks = sortedStacks(1);

        switch (stacks.size()) {

            case 1:
                stacks.get(0).fanCards(getX(), bottomY(), cardSpacing);
                break;

            case 2:

                // The first stack goes to the bottom row when its right edge would pass limitX.
                // For example, with x 100, width 146 and limitX 200, 246 is over 200, so it goes
                // to the bottom.
                if (stacks.get(0).getWidth() + getX() > limitX) {
                    stacks.get(0).fanCards(getX(), bottomY(), cardSpacing);
                    stacks.get(1).fanCards(getX(), middleY(), cardSpacing);
                }
                else {
                    stacks.get(0).fanCards(getX(), middleY(), cardSpacing);
                    stacks.get(1).fanCards(getX(), bottomY(), cardSpacing);
                }
                stacks.get(1).toFront();
                break;

            case 3:
                stacks.get(0).fanCards(getX(), bottomY(), cardSpacing);
                stacks.get(1).fanCards(getX(), middleY(), cardSpacing);
                stacks.get(2).fanCards(getX(), topY(), cardSpacing);
                stacks.get(1).toFront();
                stacks.get(2).toFront();
                break;

        }

    }

    private void layoutRight() {

        List<CardStack> stacks = sortedStacks(1);

        switch (stacks.size()) {

            case 1:
                // Starting at getX minus the stack's width makes each row end at this group's x.
                // For example, a width of 146 at x 800 starts at 654.
                stacks.get(0).fanCards(getX() - stacks.get(0).getWidth(), bottomY(), cardSpacing);
                break;

            case 2:
                stacks.get(0).fanCards(getX() - stacks.get(0).getWidth(), bottomY(), cardSpacing);
                stacks.get(1).fanCards(getX() - stacks.get(1).getWidth(), middleY(), cardSpacing);
                stacks.get(0).toBack();
                break;

            case 3:
                stacks.get(0).fanCards(getX() - stacks.get(0).getWidth(), bottomY(), cardSpacing);
                stacks.get(1).fanCards(getX() - stacks.get(1).getWidth(), middleY(), cardSpacing);
                stacks.get(2).fanCards(getX() - stacks.get(2).getWidth(), topY(), cardSpacing);
                stacks.get(1).toFront();
                stacks.get(2).toFront();
                break;

        }

    }

    private float bottomY() {
        return getY();
    }

    private float middleY() {
        // The result is 1.125 × cardHeight above bottomY, so a cardHeight of 102 gives 114.75.
        return getY() + cardHeight * 3 / 4f * 1.5f;
    }

    private float topY() {
        // This is twice the middle offset, so a cardHeight of 102 gives 229.5 above bottomY.
        return getY() + 2 * (cardHeight * 3 / 4f * 1.5f);
    }

    private List<CardStack> sortedStacks(int order) {

        List<CardStack> stacks = new ArrayList<CardStack>(getChildren().size);

        for (Actor actor : getChildren()) {
            stacks.add((CardStack) actor);
        }

        // Order 0 sorts ascending, and any other value sorts descending. Collections.sort is
        // stable, so stacks that compare equal keep their child order.
        if (order == 0) {
            Collections.sort(stacks, ascendingOrder);
        }
        else {
            Collections.sort(stacks, descendingOrder);
        }

        return stacks;

    }

}
