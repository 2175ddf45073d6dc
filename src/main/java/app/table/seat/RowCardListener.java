/*
 * Swaps two cards in the panel's rows in two touches. The panel's flag holds the state between the
 * two touches, and the picked overlay marks which card was chosen first.
 */
package app.table.seat;

import app.media.CardStyles;

import cards.actors.CardImage;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Collections;

/**
 * The first touch picks a card, the second swaps it with the touched one and lays the rows out
 * again, which rates them.
 */
class RowCardListener extends ClickListener {
    final TablePanel owner;

    RowCardListener(TablePanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        CardImage card = (CardImage) event.getListenerActor();
        // While the flag is false nothing has been picked yet, so this touch only marks the card
        // and leaves the order as it is.
        if (!owner.flag) {
            owner.flag = true;
            card.setOverlay(CardStyles.get().picked);
            return;
        }
        owner.flag = false;
        // Finds the card that carries the picked overlay and swaps it with the touched one.
        // Touching the picked card a second time swaps it with itself, so the order stays the same
        // and only the mark is cleared.
        for (int i = 0; i < owner.cardActors.size(); i++) {
            CardImage picked = (CardImage) owner.cardActors.get(i);
            if (picked.getOverlay() == CardStyles.get().picked) {
                picked.setOverlay(null);
                Collections.swap(owner.cardActors, i, owner.cardActors.indexOf(card));
            }
        }
        owner.layoutCards(2);
    }
}
