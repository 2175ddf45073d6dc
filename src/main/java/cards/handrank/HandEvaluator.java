/*
 * Classifies a whole hand as one of the special HandType values, or returns null when none
 * applies. Checks run in a fixed order and the first match wins: whole-hand straight, then colour
 * counts, then pair and triple counts from a rank grouping, then the three rows cut by CardGroups
 * being all one suit or all straights.
 */
package cards.handrank;

import cards.model.Card;
import cards.model.Color;
import cards.model.Rank;
import cards.model.Suit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandEvaluator {

    /**
     * The list must be non-empty because isSameSuit reads its first card; colour counts are tested
     * against 13 and 12.
     */
    public static HandType evaluate(List<Card> cards) {
        boolean isStraightHand = isStraight(cards);
        boolean isFlush = isSameSuit(cards);

        if (isFlush && isStraightHand) return HandType.RONG_CUON;
        if (!isFlush && isStraightHand) return HandType.SANH_RONG;

        int redCount = countColor(cards, Color.RED);
        if (redCount == 13) return HandType.DONG_HOA;
        if (redCount == 12) return HandType.NHAT_DIEM_DEN;

        int blackCount = countColor(cards, Color.BLACK);
        if (blackCount == 13) return HandType.DONG_HOA;
        if (blackCount == 12) return HandType.NHAT_DIEM_HONG;

        Map<Rank, List<Card>> rankMap = new HashMap<>();
        for (Card card : cards) {
            List<Card> rankCards = rankMap.get(card.getRank());
            if (rankCards == null) {
                rankCards = new ArrayList<>(4);
                rankMap.put(card.getRank(), rankCards);
            }
            rankCards.add(card);
        }
        // Pairs are counted as size / 2 per rank: ranks holding 4, 2, 2, 2, 2 and 1 cards give 2 +
        // 1 + 1 + 1 + 1 = 6, so four of a kind counts as two pairs.
        int pairCount = countPairs(rankMap);

        // Only the first three-card rank in HashMap order is tried; a triple plus five pairs
        // leaves 5 pairs, which returns DOI_5_XAM_1.
        Rank tripleRank = findTriple(rankMap);
        if (tripleRank != null) {
            // without the triple, more than four pairs still have to remain
            List<Card> triple = rankMap.remove(tripleRank);
            int pairs = countPairs(rankMap);
            if (pairs > 4) return HandType.DOI_5_XAM_1;

            rankMap.put(tripleRank, triple);
        } else if (pairCount == 6) {
            return HandType.LUC_PHE_BON;
        }

        List<Card> frontRow = CardGroups.firstRow(cards);
        List<Card> middleRow = CardGroups.secondRow(cards);
        List<Card> backRow = CardGroups.thirdRow(cards);

        if (isSameSuit(frontRow)) {
            if (isSameSuit(middleRow) && isSameSuit(backRow)) {
                return HandType.THUNG_3;
            }
        }
        if (isStraight(frontRow)) {
            if (isStraight(middleRow) && isStraight(backRow)) {
                return HandType.SANH_3;
            }
        }

        return null;
    }

    private static int countColor(List<Card> cards, Color c) {
        int count = 0;
        for (Card card : cards) {
            if (card.getSuit().getColor() == c) {
                count++;
            }
        }
        return count;
    }

    private static int countPairs(Map<Rank, List<Card>> rankMap) {
        int count = 0;
        for (Map.Entry<Rank, List<Card>> entry : rankMap.entrySet()) {
            int size = entry.getValue().size();
            count += size / 2;
        }
        return count;
    }

    private static Rank findTriple(Map<Rank, List<Card>> rankMap) {
        for (Map.Entry<Rank, List<Card>> entry : rankMap.entrySet()) {
            if (entry.getValue().size() == 3) {
                return entry.getKey();
            }
        }
        return null;
    }

    private static boolean isStraight(List<Card> cards) {
        return new StraightChecker().check(cards);
    }

    private static boolean isSameSuit(List<Card> cards) {
        Suit suit = cards.get(0).getSuit();
        for (Card card : cards) {
            if (card.getSuit() != suit) return false;
        }
        return true;
    }
}
