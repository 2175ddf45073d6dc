/*
 * Decides whether a row is a straight. It collects the rank values twice, once with the ace as 14
 * and once as 1, and checks whether either sorted set spans a range with no gaps.
 */
package cards.handrank;

import cards.model.Card;
import cards.model.Rank;

import java.util.List;
import java.util.TreeSet;

/**
 * Distinct consecutive ranks; the ace counts high, or low below the two (A-2-3-4-5).
 */
public class StraightChecker {

    public boolean check(List<Card> cards) {
        TreeSet<Integer> high = new TreeSet<>();
        TreeSet<Integer> low = new TreeSet<>();
        for (Card card : cards) {
            high.add(card.getRank().getValue());
            low.add(card.getRank() == Rank.ACE ? 1 : card.getRank().getValue());
        }
        // The size check rejects repeated ranks. For A,2,3,4,5 the high set fails (14-2 is not 4)
        // but the low set passes (5-1 is 4). An empty row reaches consecutive, where TreeSet.last
        // throws NoSuchElementException.
        return high.size() == cards.size() && (consecutive(high) || consecutive(low));
    }

    private static boolean consecutive(TreeSet<Integer> values) {
        return values.last() - values.first() == values.size() - 1;
    }
}
