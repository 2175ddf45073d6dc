/*
 * Tests the hand-ranking code at three levels: HandEvaluator.evaluate on a thirteen-card deal,
 * HandResolver.resolve on a row of three or five cards, and HandRules.check on three resolved
 * rows. Deals are written as short text that cards parses and row passes to the shared resolver.
 */
package cards.handrank;

import cards.model.Card;
import cards.model.Rank;
import cards.model.Suit;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HandRankTest {

    /**
     * "TH" is the ten of hearts: ranks 2-9, T, J, Q, K, A and suits S, C, D, H.
     */
    static List<Card> cards(String text) {
        List<Card> cards = new ArrayList<>();
        for (String card : text.split(" ")) {
            // The index in each string is taken as the enum ordinal, so Rank must run from two to
            // ace and Suit must run spades, clubs, diamonds, hearts: 'T' gives Rank.values()[8],
            // and an unknown character gives -1 and throws.
            Rank rank = Rank.values()["23456789TJQKA".indexOf(card.charAt(0))];
            Suit suit = Suit.values()["SCDH".indexOf(card.charAt(1))];
            cards.add(new Card(rank, suit));
        }
        return cards;
    }

    private final HandResolver resolver = new HandResolver();

    private HandResult row(String text) {
        return resolver.resolve(cards(text));
    }

    @Test
    void evaluateFindsEachSpecialHand() {
        assertEquals(HandType.RONG_CUON, HandEvaluator.evaluate(cards("2H 3H 4H 5H 6H 7H 8H 9H TH JH QH KH AH")));
        assertEquals(HandType.SANH_RONG, HandEvaluator.evaluate(cards("2H 3S 4H 5H 6H 7H 8H 9H TH JH QH KH AH")));
        assertEquals(HandType.DONG_HOA, HandEvaluator.evaluate(cards("2H 3H 4H 5H 6H 7H 8H 2D 3D 4D 5D 6D 7D")));
        // One spade among twelve red cards turns DONG_HOA into NHAT_DIEM_DEN; the next deal
        // mirrors it with one heart among black cards.
        assertEquals(HandType.NHAT_DIEM_DEN, HandEvaluator.evaluate(cards("2H 3H 4H 5H 6H 7H 8H 2D 3D 4D 5D 6D 7S")));
        assertEquals(HandType.NHAT_DIEM_HONG, HandEvaluator.evaluate(cards("2S 3S 4S 5S 6S 7S 8S 2C 3C 4C 5C 6C 7H")));
        assertEquals(HandType.DOI_5_XAM_1, HandEvaluator.evaluate(cards("2S 2H 2D 3S 3H 4S 4H 5S 5H 6S 6H 7S 7H")));
        assertEquals(HandType.LUC_PHE_BON, HandEvaluator.evaluate(cards("2S 2H 3S 3H 4S 4H 5S 5H 6S 6H 7S 7H 9D")));
        assertEquals(HandType.THUNG_3, HandEvaluator.evaluate(cards("2H 4H 6H 8H TH 3S 5S 7S 9S JS 2D 3D 4D")));
        assertEquals(HandType.SANH_3, HandEvaluator.evaluate(cards("2H 3S 4H 5H 6H 7S 8H 9H TH JH 2D 3C 4S")));
        // With 3H the first five cards share a suit, and the deal still rates as SANH_3.
        assertEquals(HandType.SANH_3, HandEvaluator.evaluate(cards("2H 3H 4H 5H 6H 7S 8H 9H TH JH 2D 3C 4S")), "a one-suit front row");
        assertNull(HandEvaluator.evaluate(cards("2H 3S 9H 5H 6H 7S 8H KH TC JH 2D 3C 4S")));
    }

    @Test
    void resolverRatesFiveCardRows() {
        assertEquals(HandKind.STRAIGHT_FLUSH, row("9S TS JS QS KS").getKind());
        assertEquals(HandKind.FOUR_OF_A_KIND, row("9S 9H 9D 9C KS").getKind());
        assertEquals(HandKind.FULL_HOUSE, row("9S 9H 9D KC KS").getKind());
        assertEquals(HandKind.FLUSH, row("2S 9S 4S QS KS").getKind());
        assertEquals(HandKind.STRAIGHT, row("AS 2H 3D 4C 5S").getKind());
        assertEquals(HandKind.STRAIGHT, row("TS JH QD KC AS").getKind());
        assertEquals(HandKind.THREE_OF_A_KIND, row("9S 9H 9D 2C KS").getKind());
        assertEquals(HandKind.TWO_PAIR, row("9S 9H 2D 2C KS").getKind());
        assertEquals(HandKind.PAIR, row("9S 9H 3D 2C KS").getKind());
        assertEquals(HandKind.HIGH_CARD, row("9S 8H 3D 2C KS").getKind());
        // A positive compareTo means the first row is stronger; here two to six beats the ace-low
        // run.
        assertTrue(row("2S 3H 4D 5C 6S").compareTo(row("AS 2H 3D 4C 5S")) > 0, "A-2-3-4-5 is the lowest straight");
    }

    @Test
    void resolverRatesThreeCardRowsWithoutStraightsOrFlushes() {
        assertEquals(HandKind.THREE_OF_A_KIND, row("9S 9H 9D").getKind());
        assertEquals(HandKind.PAIR, row("9S 9H 3D").getKind());
        // Suited cards in sequence stay HIGH_CARD in a three-card row.
        assertEquals(HandKind.HIGH_CARD, row("QS KS AS").getKind());
    }

    @Test
    void rulesFlagRowsOutOfOrder() {
        // No flag when each row is at least as strong as the next: two pair, then a pair, then ace
        // high.
        assertFalse(HandRules.check(row("9S 9H 2D 2C KS"), row("5S 5H 3D 2C KS"), row("AS 7H 3D")));
        assertTrue(HandRules.check(row("5S 5H 3D 2C KS"), row("9S 9H 2D 2C KS"), row("AS 7H 3D")));
        assertTrue(HandRules.check(row("5S 5H 3D 2C KS"), row("9S 9H 3D 2C KS"), row("AS 7H 3D")), "a lower pair in front");
        // The short row's pair of sevens outranks the pair of fives before it, so three-card and
        // five-card rows are compared directly.
        assertTrue(HandRules.check(row("9S 9H 3D 2C KS"), row("5S 5H 3D 2C KS"), row("7S 7H 3D")), "a higher pair at the back");
        // Equal rows, nines with the same kickers in other suits, are not flagged.
        assertFalse(HandRules.check(row("9S 9H 3D 2C KS"), row("9D 9C 3H 2S KH"), row("9S 8H 3D")));
    }
}
