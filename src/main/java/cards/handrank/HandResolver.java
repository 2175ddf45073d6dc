/*
 * Turns a row of five or three cards into a HandResult. It counts each rank value and orders the
 * ranks by count, then by value. Five-card rows are tested for straight, four of a kind, full
 * house and flush first. All rows then fall through to three of a kind, pair and high card. The
 * ordered rank list doubles as the tie-break list.
 */
package cards.handrank;

import cards.model.Card;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rates one row of a hand. A three-card row is only a high card, a pair or a three of a kind.
 */
public class HandResolver {
    private static final int ACE = 14;

    public HandResult resolve(List<Card> cards) {
        Map<Integer, Integer> counts = new HashMap<>();
        for (Card card : cards) {
            counts.merge(card.getRank().getValue(), 1, Integer::sum);
        }
        // Ranks that occur more often come first, then the higher ones.
        List<Integer> ranks = new ArrayList<>(counts.keySet());
        ranks.sort((a, b) -> counts.get(a).equals(counts.get(b)) ? b - a : counts.get(b) - counts.get(a));
        // most is the largest count, taken from the first sorted rank; an empty row makes get(0)
        // throw.
        int most = counts.get(ranks.get(0));

        if (cards.size() == 5) {
            boolean flush = true;
            for (Card card : cards) {
                flush &= card.getSuit() == cards.get(0).getSuit();
            }
            if (new StraightChecker().check(cards)) {
                // A-2-3-4-5 is topped by its five.
                int top = ranks.contains(ACE) && ranks.contains(2) ? 5 : ranks.get(0);
                return new HandResult(flush ? HandKind.STRAIGHT_FLUSH : HandKind.STRAIGHT, Collections.singletonList(top));
            }
            if (most == 4) {
                return new HandResult(HandKind.FOUR_OF_A_KIND, ranks);
            }
            // Example: 7,K,7,K,7 gives counts {7:3, 13:2} and ranks [7, 13], so most is 3 and two
            // distinct ranks make a full house.
            if (most == 3 && ranks.size() == 2) {
                return new HandResult(HandKind.FULL_HOUSE, ranks);
            }
            if (flush) {
                return new HandResult(HandKind.FLUSH, ranks);
            }
        }
        if (most == 3) {
            return new HandResult(HandKind.THREE_OF_A_KIND, ranks);
        }
        if (most == 2) {
            // Example: 9,9,5,5,2 gives ranks [9, 5, 2] with most 2, which is two pair. A
            // three-card 5,5,9 gives ranks [5, 9] and stays a pair because its size is 3.
            return new HandResult(ranks.size() == 3 && cards.size() == 5 ? HandKind.TWO_PAIR : HandKind.PAIR, ranks);
        }
        return new HandResult(HandKind.HIGH_CARD, ranks);
    }
}
