/*
 * Callback that the table view invokes when a seat is clicked, passing that seat's view.
 */
package ui.widgets;

import app.table.seat.SeatView;

/**
 * Touches on the table that the screen answers.
 */
public interface TableListener {

    void onSeatClicked(SeatView seat);
}
