/*
 * The two card colours that each Suit carries; this is separate from libGDX's Color class.
 */
package cards.model;

public enum Color {
    RED,
    BLACK
}
