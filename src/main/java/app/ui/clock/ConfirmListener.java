/*
 * A touch on the follow button calls onConfirm on the panel's clockSetup and does nothing else.
 */
package app.ui.clock;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Follows the highest bid.
 */
class ConfirmListener extends ClickListener {
    final DealActionPanel owner;

    ConfirmListener(DealActionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.clockSetup.onConfirm();
    }
}
