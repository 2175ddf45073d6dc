/*
 * Handles a touch on a card that was just dealt: it asks the panel to open the rows, sets the
 * panel's flag so the next row touch counts as the second one, and marks this card with the picked
 * overlay.
 */
package app.table.seat;

import app.media.CardStyles;

import cards.actors.CardImage;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A touch on a freshly dealt card opens the rows for arranging, with that card picked.
 */
class DealtCardListener extends ClickListener {
    final TablePanel owner;

    DealtCardListener(TablePanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.onShow();
        owner.flag = true;
        ((CardImage) event.getListenerActor()).setOverlay(CardStyles.get().picked);
    }
}
