/*
 * Four tail positions that Bubble.pointAt reads to place the bubble.
 */
package app.game.common.widget;

/**
 * Where a bubble's tail sits.
 */
public enum Anchor {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    BOTTOM_CENTER
}
