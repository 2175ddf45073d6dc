/*
 * The constants are declared clockwise from the upper right, so their ordinals follow that order.
 */
package app.game.ui.seat;

/**
 * A seat's place around a three-card table, as the hour on a clock face; Clock_6 is the player's.
 */
public enum ClockPosition {
    Clock_2,
    Clock_3,
    Clock_6,
    Clock_9,
    Clock_10
}
