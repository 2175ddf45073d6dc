/*
 * Manages one seat's cards in two child groups: pileGroup, where cards land or are laid out in
 * rows, and flyingGroup, for cards sent along a stepped path. Callers set the start, target,
 * current and step points and the pile origin through setters before adding cards. addToPile and
 * addImmediately slide a card from start to target with a delay staggered by pile size.
 * addToFlying sends a card to the current point and then advances that point by the step. arrange
 * rebuilds the pile from a collection by seat side, takeFlying hands back and empties the flying
 * cards, and reset clears both groups.
 */
package app.card.layout;

import app.card.gfx.actor.Card;
import app.table.position.SeatPosition;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public class CardPile extends Group {

    protected static final Random random = new Random();

    /**
     * Until setPileOrigin is called, arrange lays cards out from (1,1).
     */
    private float originX = 1;
    private float originY = 1;

    /**
     * flyingGroup is added first, so it draws beneath pileGroup until showFlying brings it
     * forward.
     */
    private final Group flyingGroup = new Group();
    private final Group pileGroup;

    /**
     * Nothing in this class sets the flag back to false, so once set it applies to every later
     * card.
     */
    private boolean fanToBack;
    private float startX, startY;
    private float targetX, targetY;
    private float stepX, stepY;
    private float currentX, currentY;

    public CardPile() {

        super();

        addActor(flyingGroup);

        pileGroup = new Group();

        addActor(pileGroup);

    }

    public void reset() {

        pileGroup.clear();
        flyingGroup.clear();

        // Rewinding current to target means the next flying card goes to the target point, and
        // later ones step on from there.
        currentX = targetX;
        currentY = targetY;

    }

    /**
     * Moves the flying group to the end of the child list, so flying cards then draw above the
     * pile.
     */
    public void showFlying() {
        flyingGroup.toFront();
    }

    public void setFanToBack() {
        fanToBack = true;
    }

    public void addToPile(Actor actor) {
        addWithDelay(actor, 0.35f);
    }

    /**
     * This uses a fixed 0.3 s move with no stagger, whatever the pile size.
     */
    public void moveToTarget(Actor actor) {

        actor.setPosition(startX, startY);
        actor.setSize(84f, 102f);

        pileGroup.addActor(actor);

        actor.addAction(Actions.sequence(
                Actions.parallel(Actions.moveTo(targetX, targetY, 0.3f),
                        Actions.sizeTo(84f, 102f, 0.3f))
        ));

    }

    private void addWithDelay(Actor actor, float duration) {

        actor.setPosition(startX, startY);
        actor.setSize(84f, 102f);

        // The child count is read after the add, so it includes this card: the first card waits 0
        // s and the fourth waits 3 × 0.05 = 0.15 s.
        pileGroup.addActor(actor);

        if (fanToBack) {
            // With fanToBack set, each new card goes beneath the earlier ones instead of on top.
            actor.toBack();
        }

        // Each card starts a little later than the one before it
        actor.addAction(
                Actions.delay((pileGroup.getChildren().size - 1) * 0.05f,
                        Actions.parallel(Actions.moveTo(targetX, targetY, duration),
                                Actions.sizeTo(84f, 102f, duration))
                )
        );

    }

    public void addImmediately(Actor actor) {
        // A duration of 0 makes the move instant, but the staggered delay from addWithDelay still
        // applies.
        addWithDelay(actor, 0);
    }

    public Actor randomPileCard() {

        Array<Actor> children = pileGroup.getChildren();

        // On an empty pile, nextInt(0) throws IllegalArgumentException.
        return children.get(random.nextInt(children.size));

    }

    public void addToFlying(Card card) {
        moveCardToFlying(card, 0.3f);
    }

    public void addToFlyingNow(Card card) {
        moveCardToFlying(card, 0);
    }

    private void moveCardToFlying(Card card, float duration) {

        // addActor detaches the card from any previous parent first, so a card can be pulled out
        // of pileGroup this way.
        flyingGroup.addActor(card);

        card.setSize(84f, 102f);

        if (fanToBack) {
            card.toBack();
        }

        // The card goes to the current point before it advances. With current (10,0) and step
        // (20,0), the first card goes to x 10 and the second to x 30.
        card.addAction(Actions.moveTo(currentX, currentY, duration));

        currentX += stepX;
        currentY += stepY;

    }

    public void arrange(Collection<Card> pile, SeatPosition side) {

        // Clearing both groups first means arrange replaces the pile contents rather than adding
        // to them.
        pileGroup.clear();
        flyingGroup.clear();

        // A null side throws NullPointerException, and sides not listed leave the pile empty.
        switch (side) {

            case TOP: arrangeTop(pile); break;
            case LEFT: arrangeLeft(pile); break;
            case RIGHT: arrangeRight(pile); break;
            case BOTTOM: arrangeBottom(pile); break;

        }

    }

    /**
     * Rows of three grow leftward from the origin in 42-unit steps, with the second and third rows
     * raised 31 and 61. For example, index 4 gets secondRow 1 and lands at (x − 42, y + 31). The
     * third row is unbounded, so cards past the ninth keep extending left.
     */
    private void arrangeRight(Collection<Card> pile) {

        final float x = originX;
        final float y = originY;

        int index = 0;

        int secondRow = 0;
        int thirdRow = 0;


        for (final Card card : pile) {

            if (index < 3) {
                card.setPosition(x - index * 42f, y);
            }
            else if (index >= 3 && index < 6) {
                card.setPosition(x - secondRow * 42f, y + 31f);
                secondRow++;
            }
            else {
                card.setPosition(x - thirdRow * 42f, y + 61f);
                thirdRow++;
            }

            pileGroup.addActor(card);

            // Sending each card to the back draws later cards beneath earlier ones.
            card.toBack();
            card.setSize(84f, 102f);

            index++;

        }

    }

    /**
     * This uses the same placement and draw order as arrangeRight.
     */
    private void arrangeLeft(Collection<Card> pile) {

        final float x = originX;
        final float y = originY;

        int index = 0;

        int secondRow = 0;
        int thirdRow = 0;

        for (final Card card : pile) {

            if (index < 3) {
                card.setPosition(x - index * 42f, y);
            }
            else if (index >= 3 && index < 6) {
                card.setPosition(x - secondRow * 42f, y + 31f);
                secondRow++;
            }
            else {
                card.setPosition(x - thirdRow * 42f, y + 61f);
                thirdRow++;
            }

            pileGroup.addActor(card);

            card.toBack();
            card.setSize(84f, 102f);

            index++;

        }

    }

    /**
     * Four cards fill the front row leftward, and the rest go on a row 80.5 higher. For example,
     * index 5 has back 1 and lands at (x − 42, y + 80.5).
     */
    private void arrangeBottom(Collection<Card> pile) {

        final float x = originX;
        final float y = originY;

        int index = 0;

        int back = 0;

        for (final Card card : pile) {

            if (index < 4) {
                card.setPosition(x - index * 42f, y);
            }
            else {
                card.setPosition(x - back * 42f, y + 80.5f);
                back++;
            }

            pileGroup.addActor(card);

            card.toBack();
            card.setSize(84f, 102f);

            index++;

        }

    }

    /**
     * Cards grow rightward, and the second row sits 79.5 lower. With no toBack call, later cards
     * draw over earlier ones.
     */
    private void arrangeTop(Collection<Card> pile) {

        final float x = originX;
        final float y = originY;

        int index = 0;

        int back = 0;

        for (final Card card : pile) {

            if (index < 4) {
                card.setPosition(index * 42f + x, y);
            }
            else {
                card.setPosition(back * 42f + x, y - 79.5f);
                back++;
            }

            card.setSize(84f, 102f);

            pileGroup.addActor(card);

            index++;

        }

    }

    public boolean hasFlying() {
        return flyingGroup.getChildren().size != 0;
    }

    public List<Card> takeFlying() {

        List<Card> cards = new ArrayList<Card>(flyingGroup.getChildren().size);

        for (Actor actor : flyingGroup.getChildren()) {
            // The cast holds because only moveCardToFlying adds to flyingGroup, and it takes a
            // Card.
            cards.add((Card) actor);
        }

        // The returned cards are detached here, so the caller must give them a new parent.
        flyingGroup.clear();

        return cards;

    }

    /**
     * This sets the point where cards added to the pile first appear before they slide to the
     * target.
     */
    public void setStart(float x, float y) {
        this.startX = x;
        this.startY = y;
    }

    public void setTarget(float x, float y) {
        this.targetX = x;
        this.targetY = y;
    }

    /**
     * This sets the point the next flying card moves to. Each flying add advances it by the step.
     */
    public void setCurrent(float x, float y) {
        this.currentX = x;
        this.currentY = y;
    }

    public void setStep(float x, float y) {
        this.stepX = x;
        this.stepY = y;
    }

    public void setPileOrigin(float x, float y) {
        originX = x;
        originY = y;
    }
}
