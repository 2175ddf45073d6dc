/*
 * A touch on the fold button calls onPass on the panel's clockSetup and does nothing else.
 */
package app.ui.clock;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Folds the player's hand.
 */
class PassListener extends ClickListener {
    final DealActionPanel owner;

    PassListener(DealActionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.clockSetup.onPass();
    }
}
