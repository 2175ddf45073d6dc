/*
 * The four constants are declared top, left, right, bottom, so their ordinals follow that order.
 */
package app.table.position;

/**
 * Where a seat sits around the table, the player's own at the bottom.
 */
public enum SeatPosition {
    TOP,
    LEFT,
    RIGHT,
    BOTTOM
}
