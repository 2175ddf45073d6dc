/*
 * Holds a row's kind and its ordered tie-break ranks. Rows are ordered by kind first, then rank by
 * rank. HandResolver builds these results and HandRules compares three of them.
 */
package cards.handrank;

import java.util.List;

/**
 * A row's kind and the rank values that break a tie between rows of that kind, most telling
 * first.
 */
public class HandResult implements Comparable<HandResult> {
    private final HandKind kind;
    private final List<Integer> ranks;

    public HandResult(HandKind kind, List<Integer> ranks) {
        this.kind = kind;
        this.ranks = ranks;
    }

    public HandKind getKind() {
        return kind;
    }

    /**
     * Rows of one kind compare rank by rank; a three-card row has fewer ranks than a five-card
     * one, and only the ranks both have are compared.
     */
    @Override
    public int compareTo(HandResult other) {
        if (kind != other.kind) {
            return kind.compareTo(other.kind);
        }
        // Example: a five-card pair [9, 13, 7, 4] against a three-card pair [9, 12, 3] compares 9
        // with 9, then 13 with 12, so the five-card row ranks higher. If every shared rank is
        // equal, the result is 0.
        for (int i = 0; i < Math.min(ranks.size(), other.ranks.size()); i++) {
            int difference = Integer.compare(ranks.get(i), other.ranks.get(i));
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }
}
