/*
 * A touch calls the panel's clearButtons, the same call RevealListener makes after revealing.
 */
package app.ui.clock;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Closes the reveal and fold choices.
 */
class CancelListener extends ClickListener {
    final DealActionPanel owner;

    CancelListener(DealActionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.clearButtons();
    }
}
