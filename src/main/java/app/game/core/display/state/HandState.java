/*
 * Two-valued state of the player's hand; LiengScreen starts its DealActionPanel HIDDEN.
 */
package app.game.core.display.state;

/**
 * Whether the player's own hand is still face down or shown.
 */
public enum HandState {
    HIDDEN,
    SHOWN
}
