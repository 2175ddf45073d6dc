/*
 * Forwards a touch to the panel's table callback along with the seat view given at construction,
 * so each listener instance belongs to exactly one seat.
 */
package app.table.seat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Hands a touch on the player's seat to the table screen.
 */
class SeatClickListener extends ClickListener {
    final TablePanel owner;
    final SeatView seat;

    SeatClickListener(TablePanel owner, SeatView seat) {
        this.owner = owner;
        this.seat = seat;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.tableCallback.onSeatClicked(seat);
    }
}
