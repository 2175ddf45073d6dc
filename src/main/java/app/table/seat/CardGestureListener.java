/*
 * Moves a card actor along with a drag: every pan event shifts the listener's actor by the
 * finger's movement since the previous event, so the card follows the touch.
 */
package app.table.seat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * Drags the touched card with the finger.
 */
class CardGestureListener extends ActorGestureListener {
    final TablePanel owner;

    CardGestureListener(TablePanel owner) {
        this.owner = owner;
    }

    @Override
    public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
        event.getListenerActor().moveBy(deltaX, deltaY);
    }
}
