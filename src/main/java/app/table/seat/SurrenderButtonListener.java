/*
 * Reports the surrender to the panel's dealer and then clears the panel's buttons; the dealer is
 * always told before the buttons go.
 */
package app.table.seat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Gives up the round that is being dealt.
 */
class SurrenderButtonListener extends ClickListener {
    final TablePanel owner;

    SurrenderButtonListener(TablePanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.dealer.onSurrender();
        owner.clearButtons();
    }
}
