/*
 * A touch on the Show button calls the panel's submitSelection, and this listener does nothing
 * else.
 */
package app.table.seat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Sends the arranged rows.
 */
class ShowButtonListener extends ClickListener {
    final TablePanel owner;

    ShowButtonListener(TablePanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.submitSelection();
    }
}
