/*
 * Reports the pass to the panel's dealer and then has the panel mark the seat as passed; both
 * calls run, in that order, on every touch.
 */
package app.table.seat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Sits the player out of the next round.
 */
class PassButtonListener extends ClickListener {
    final TablePanel owner;

    PassButtonListener(TablePanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.dealer.onPass();
        owner.markPassed();
    }
}
