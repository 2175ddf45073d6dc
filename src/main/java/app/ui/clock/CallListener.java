/*
 * A touch on the raise button calls onCall on the panel's clockSetup and does nothing else.
 */
package app.ui.clock;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Raises the bid.
 */
class CallListener extends ClickListener {
    final DealActionPanel owner;

    CallListener(DealActionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.clockSetup.onCall();
    }
}
