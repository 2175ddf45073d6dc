/*
 * On every touch of the frame, passes the seat's current canAct value to the panel's onToggle, so
 * the choices offered depend on that value at the moment of the touch.
 */
package app.ui.clock;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A touch on the player's own frame opens the reveal and fold choices, reveal only while the seat can act.
 */
class PlayerActorListener extends ClickListener {
    final DealActionPanel owner;

    PlayerActorListener(DealActionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.onToggle(owner.canAct());
    }
}
