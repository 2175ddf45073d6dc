/*
 * A touch on the Sort button calls the panel's onShow, the same call that a touch on a dealt card
 * makes first.
 */
package app.table.seat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the sent rows for arranging again.
 */
class SortButtonListener extends ClickListener {
    final TablePanel owner;

    SortButtonListener(TablePanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.onShow();
    }
}
