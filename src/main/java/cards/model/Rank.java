/*
 * Values run from 2 to 14, so each ordinal is the value minus two. CardActorFactory indexes the
 * atlas by ordinal, while HandResolver and StraightChecker use the value.
 */
package cards.model;

/**
 * Ranks from two to ace; the ace is high, except where a rule counts it low.
 */
public enum Rank {
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5),
    SIX(6),
    SEVEN(7),
    EIGHT(8),
    NINE(9),
    TEN(10),
    JACK(11),
    QUEEN(12),
    KING(13),
    ACE(14);

    private final int value;

    Rank(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
