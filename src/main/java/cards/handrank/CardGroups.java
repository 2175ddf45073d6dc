/*
 * Slices a 13-card hand into its three rows as subList views, so later changes to the hand show
 * through. A list shorter than a row's end index throws IndexOutOfBoundsException.
 */
package cards.handrank;

import cards.model.Card;

import java.util.List;

/**
 * The three rows of a hand as the table lays it out: cards 1-5, 6-10 and 11-13.
 */
public class CardGroups {

    public static List<Card> firstRow(List<Card> cards) {
        return cards.subList(0, 5);
    }

    public static List<Card> secondRow(List<Card> cards) {
        return cards.subList(5, 10);
    }

    public static List<Card> thirdRow(List<Card> cards) {
        return cards.subList(10, 13);
    }
}
