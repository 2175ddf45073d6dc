/*
 * Row kinds in ascending strength. HandResult compares kinds by this declaration order, so
 * reordering the constants changes which rows win.
 */
package cards.handrank;

/**
 * What one row of five or three cards makes, weakest first.
 */
public enum HandKind {
    HIGH_CARD,
    PAIR,
    TWO_PAIR,
    THREE_OF_A_KIND,
    STRAIGHT,
    FLUSH,
    FULL_HOUSE,
    FOUR_OF_A_KIND,
    STRAIGHT_FLUSH
}
