/*
 * Checks the three resolved rows pairwise using HandResult.compareTo.
 */
package cards.handrank;

/**
 * The order the three rows must keep: the first at least as strong as the second, the second at
 * least as strong as the third.
 */
public class HandRules {

    /**
     * True when the rows break that order ("binh lủng").
     */
    public static boolean check(HandResult front, HandResult middle, HandResult back) {
        // Example: a front row with a pair against a middle row with two pair gives a negative
        // first compare, so check returns true.
        return front.compareTo(middle) < 0 || middle.compareTo(back) < 0;
    }
}
