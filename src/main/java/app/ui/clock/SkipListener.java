/*
 * A touch calls only onSkip on the panel's clockSetup.
 */
package app.ui.clock;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Lets the turn go without betting.
 */
class SkipListener extends ClickListener {
    final DealActionPanel owner;

    SkipListener(DealActionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.clockSetup.onSkip();
    }
}
