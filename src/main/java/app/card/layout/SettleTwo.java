/*
 * A one-shot scene2d action that asks the pile to respread over duration seconds the first time it
 * acts.
 */
package app.card.layout;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Runs once the pile's new card has reached its slot: the pile spreads again for its count.
 */
class SettleTwo extends Action {
    final DiscardPile pile;
    final float duration;

    SettleTwo(DiscardPile pile, float duration) {
        this.pile = pile;
        this.duration = duration;
    }

    @Override
    public boolean act(float delta) {
        pile.spreadCards(duration);
        // Returning true ends the action after one frame, so the spread is started only once.
        return true;
    }
}
