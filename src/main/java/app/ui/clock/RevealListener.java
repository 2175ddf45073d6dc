/*
 * Reports the selected cards to the panel's clockSetup and then closes the choices.
 */
package app.ui.clock;

import app.game.ui.widget.CardSelector;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Reveals the selected cards to the table.
 */
class RevealListener extends ClickListener {
    final DealActionPanel owner;
    final CardSelector cardSelector;

    RevealListener(DealActionPanel owner, CardSelector cardSelector) {
        this.owner = owner;
        this.cardSelector = cardSelector;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The selection is read at the moment of the touch and reported before clearButtons runs.
        owner.clockSetup.onReveal(cardSelector.getSelected());
        owner.clearButtons();
    }
}
