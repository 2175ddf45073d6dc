/*
 * Drives the Phỏm table through TestGame. The first tests join from the lobby, push server
 * messages one at a time with a frame after each, and run the clock. They then find actors by type
 * under the stage root and check counts, positions and which cards are face up. The last four
 * tests build DiscardPile, CardStack, StackLayout and CardPile directly and step them with act to
 * check their layout numbers.
 */
package app.card.layout;

import app.card.gfx.actor.Card;
import app.core.effects.card.FadingCardImage;
import app.game.TestGame;
import app.game.model.message.Message;
import app.game.phom.net.PhomDealMessage;
import app.game.phom.net.PhomDiscardMessage;
import app.game.phom.net.PhomDrawMessage;
import app.game.phom.net.PhomMeldMessage;
import app.game.phom.net.PhomTurnMessage;
import app.game.phom.view.screen.PhomScreen;
import app.table.position.SeatPosition;
import app.ui.lobby.LobbyScreen;

import cards.model.Rank;
import cards.model.Suit;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PhomTableTest {
    private final TestGame game = new TestGame();

    private Group root() {
        return game.stage().getRoot();
    }

    private void join() {
        game.joinTable("Phỏm");
        // Joining must land on PhomScreen before any test reads the table's actors.
        assertInstanceOf(PhomScreen.class, game.current());
    }

    /**
     * The seats' hands in the server's order (bottom, right, top, left), then the deck.
     */
    private List<CardPile> piles() {
        return TestGame.all(root(), CardPile.class);
    }

    private List<DiscardPile> discards() {
        return TestGame.all(root(), DiscardPile.class);
    }

    private List<StackLayout> melds() {
        return TestGame.all(root(), StackLayout.class);
    }

    private static List<Card> cardsOf(Group group) {
        return TestGame.all(group, Card.class);
    }

    /**
     * A single zero-length frame lets the screen handle the pushed message before the next
     * assertion reads the actors.
     */
    private void push(Message message) {
        game.server.push(message);
        game.frame(0);
    }

    private static cards.model.Card card(Rank rank, Suit suit) {
        return new cards.model.Card(rank, suit);
    }

    private static CardFace face(cards.model.Card card) {
        return new CardFace(card, Collections.singletonList(null), null, null, false);
    }

    /**
     * A known deal, with the stand-in's own round stopped: the player holds the three to the jack
     * of spades, the others nine face-down cards each.
     */
    private void pushDeal() {
        game.server.leaveTable();
        List<cards.model.Card> hand = new ArrayList<>();
        for (Rank rank : new Rank[] {Rank.THREE, Rank.FOUR, Rank.FIVE, Rank.SIX, Rank.SEVEN, Rank.EIGHT, Rank.NINE,
                Rank.TEN, Rank.JACK}) {
            hand.add(card(rank, Suit.SPADES));
        }
        push(new PhomDealMessage(List.of("a", "b", "c", "d"), List.of(9, 9, 9, 9), hand, 16));
    }

    @Test
    void theDealFliesCardsFromTheDeckToEverySeatWithThePlayersHandFaceUp() {
        join();
        game.run(1f);
        List<CardPile> piles = piles();
        int dealt = 0;
        for (int seat = 0; seat < 4; seat++) {
            List<Card> hand = cardsOf(piles.get(seat));
            dealt += hand.size();
            for (Card card : hand) {
                // Only seat 0's cards carry a card value, meaning only the player's own hand is
                // face up.
                assertEquals(seat == 0, card.getCard() != null);
            }
        }
        // 37 cards across the four hands plus 15 left in the deck accounts for all 52 cards.
        assertEquals(37, dealt);
        assertEquals(15, cardsOf(piles.get(4)).size());
        game.run(1f);
        Card first = cardsOf(piles.get(0)).get(0);
        // A second run lets the dealt cards finish flying, so the first card of the hand sits at
        // its resting place (250, 10).
        assertEquals(250f, first.getX());
        assertEquals(10f, first.getY());
    }

    @Test
    void theMarkerGoesToTheTurnsSeatAndAnEatenDiscardLeavesItsPileForTheEatersHandWithABadge() {
        join();
        pushDeal();
        cards.model.Card two = card(Rank.TWO, Suit.SPADES);
        push(new PhomDiscardMessage(3, card(Rank.KING, Suit.HEARTS)));
        push(new PhomDiscardMessage(3, two));
        game.run(1f);
        // Both discards from seat 3 land in that seat's discard pile.
        assertEquals(2, discards().get(3).getChildren().size);
        push(new PhomTurnMessage(0));
        CardCover cover = TestGame.all(root(), CardCover.class).get(0);
        // After the turn passes to seat 0, the single CardCover marker is shown at (598, 200).
        assertTrue(cover.isVisible());
        assertEquals(598f, cover.getX());
        assertEquals(200f, cover.getY());

        // Seat 0 takes the two from seat 3's discard pile, so that pile drops to one card at once,
        // before any clock runs.
        push(new PhomDrawMessage(0, 3, two));
        assertEquals(1, discards().get(3).getChildren().size);
        game.run(1f);
        // The card left behind moves to the single-card slot, an offset of 72, the same offset
        // checked in the spread test.
        assertEquals(130f + 72, discards().get(3).getChildren().get(0).getX());
        List<Card> hand = cardsOf(piles().get(0));
        assertEquals(10, hand.size());
        // The eaten card joins the player's hand as a tenth card, a CardView holding the two.
        assertInstanceOf(CardView.class, hand.get(9));
        assertEquals(two, hand.get(9).getCard());

        // This draw names no source pile and no card. The assertions expect the deck to stay at 15
        // while seat 1's hand grows to 10.
        push(new PhomDrawMessage(1, -1, null));
        assertEquals(15, cardsOf(piles().get(4)).size());
        assertEquals(10, cardsOf(piles().get(1)).size());
    }

    @Test
    void eachSeatsDiscardsSpreadInItsPileUpToFour() {
        join();
        // Lets the table's own rounds run until every seat has discarded at least twice. Leaving
        // the table and running one more second settles the piles before they are measured.
        game.runUntil(() -> discards().stream().allMatch(pile -> pile.getChildren().size >= 2));
        game.server.leaveTable();
        game.run(1f);
        for (DiscardPile pile : discards()) {
            int count = pile.getChildren().size;
            float first = pile.getChildren().get(0).getX() - pile.getX();
            // The first card's offset shrinks as a pile fills: 72 for one card, 45 for two, 22.5
            // for three and 0 for four. With the 45-step slots seen below, the groups of two to
            // four cards all centre on 67.5.
            assertEquals(count == 1 ? 72f : count == 2 ? 45f : count == 3 ? 22.5f : 0f, first);
            assertTrue(count <= 4);
        }
    }

    @Test
    void laidMeldsBecomeStacksOnTheSeatsSideAndSentCardsJoinTheRightStack() {
        join();
        pushDeal();
        List<cards.model.Card> run = List.of(card(Rank.THREE, Suit.SPADES), card(Rank.FOUR, Suit.SPADES),
                card(Rank.FIVE, Suit.SPADES));
        // From the assertions: the first argument is the seat whose hand gives up the cards, the
        // second is the seat whose layout shows the stack, and the third is the stack id. Seat 0
        // lays stack 7 on its own side, so its hand drops from 9 to 6.
        push(new PhomMeldMessage(0, 0, 7, run));
        push(new PhomMeldMessage(2, 2, 8, List.of(card(Rank.KING, Suit.CLUBS), card(Rank.KING, Suit.HEARTS),
                card(Rank.KING, Suit.DIAMONDS))));
        // Seat 1 sends one king onto stack 8 on seat 2's side. That stack grows to four cards and
        // seat 1's hand drops to 8.
        push(new PhomMeldMessage(1, 2, 8, List.of(card(Rank.KING, Suit.SPADES))));
        CardStack own = TestGame.all(melds().get(0), CardStack.class).get(0);
        assertEquals(7, own.getId());
        assertEquals(3, own.getChildren().size);
        assertEquals(6, cardsOf(piles().get(0)).size());
        CardStack sentTo = TestGame.all(melds().get(2), CardStack.class).get(0);
        assertEquals(4, sentTo.getChildren().size);
        assertEquals(8, cardsOf(piles().get(1)).size());
    }

    @Test
    void theRoundEndsWithTheLeftCardsOnTheirSideAndFadingDiscardsThenTheTableResets() {
        join();
        // Fading discards mark the end of a round. At that moment every discard child is a
        // FadingCardImage and seat 1's remaining cards are shown face up.
        game.runUntil(() -> !TestGame.all(root(), FadingCardImage.class).isEmpty());
        for (DiscardPile pile : discards()) {
            for (Actor actor : pile.getChildren()) {
                assertInstanceOf(FadingCardImage.class, actor);
            }
        }
        for (Card card : cardsOf(piles().get(1))) {
            assertTrue(card.getCard() != null);
        }
        // Once the fading ends, the four hands again hold 37 cards in total and no meld layout
        // holds a stack.
        game.runUntil(() -> TestGame.all(root(), FadingCardImage.class).isEmpty());
        assertEquals(37, cardsOf(piles().get(0)).size() + cardsOf(piles().get(1)).size()
                + cardsOf(piles().get(2)).size() + cardsOf(piles().get(3)).size());
        for (StackLayout layout : melds()) {
            assertEquals(0, layout.getChildren().size);
        }
        game.click(TestGame.withListener(root(), "TableBackListener"));
        assertInstanceOf(LobbyScreen.class, game.current());
        // The back button returns to the lobby and sends a leaveTable request to the server.
        assertNotNull(game.sent("leaveTable"));
    }

    @Test
    void aDiscardPileTakesFourCardsInItsSlotsRefusesAFifthAndIgnoresAMissingValue() {
        DiscardPile pile = new DiscardPile();
        pile.setPosition(100, 50);
        Rank[] ranks = {Rank.TWO, Rank.THREE, Rank.FOUR, Rank.FIVE};
        for (Rank rank : ranks) {
            // Each card is added at once, then given three one-second act steps so it settles
            // before the next one arrives.
            pile.addCardImmediately(face(card(rank, Suit.CLUBS)));
            for (int frame = 0; frame < 3; frame++) {
                pile.act(1);
            }
        }
        float[] slots = {100, 145, 190, 235};
        for (int i = 0; i < 4; i++) {
            // Four cards fill slots 45 apart starting at the pile's x: 100, 145, 190 and 235, all
            // at the pile's y of 50.
            assertEquals(slots[i], pile.getChildren().get(i).getX());
            assertEquals(50f, pile.getChildren().get(i).getY());
        }
        assertEquals(card(Rank.FIVE, Suit.CLUBS), pile.getTopCardValue());
        // A fifth card throws IllegalStateException and leaves the pile at four.
        assertThrows(IllegalStateException.class, () -> pile.addCard(face(card(Rank.SIX, Suit.CLUBS))));
        assertEquals(4, pile.getChildren().size);
        // Removing a card that is not in the pile returns null and changes nothing.
        assertNull(pile.removeCard(card(Rank.ACE, Suit.HEARTS)));
        assertEquals(4, pile.getChildren().size);
        Card removed = pile.removeCard(card(Rank.THREE, Suit.CLUBS));
        assertEquals(card(Rank.THREE, Suit.CLUBS), removed.getCard());
        pile.act(1);
        // With three cards left, one act step re-spreads them starting at 100 + 22.5.
        assertEquals(122.5f, pile.getChildren().get(0).getX());
    }

    @Test
    void aStackIsOrderedAndAsWideAsItsCardsAndTheLayoutPutsStacksInRowsBySide() {
        // These are static fields, so the values set here stay in place for any later code in the
        // same run.
        StackLayout.cardHeight = 102;
        StackLayout.cardSpacing = 20;
        CardStack stack = new CardStack(1);
        CardFace five = face(card(Rank.FIVE, Suit.SPADES));
        CardFace ace = face(card(Rank.ACE, Suit.SPADES));
        CardFace three = face(card(Rank.THREE, Suit.SPADES));
        stack.addCards(five, ace, three);
        // A stack's width is one card width plus the spacing for each further card: 66 + 2*20 =
        // 106 for three cards.
        assertEquals(66f + 2 * 20, stack.getWidth());
        // The assertions fix the child order: the five comes first and the ace last, whatever
        // order the cards were added in.
        assertSame(five, stack.getChildren().get(0));
        assertSame(ace, stack.getChildren().get(2));

        // The row step is 102 * 3/4 * 1.5 = 114.75, so the three stacks sit at y 100, 214.75 and
        // 329.5 in some order.
        float middle = 102 * 3 / 4f * 1.5f;
        for (SeatPosition side : SeatPosition.values()) {
            StackLayout layout = new StackLayout();
            layout.setSide(side);
            layout.setPosition(400, 100);
            layout.setLimitX(1000);
            List<CardStack> stacks = new ArrayList<>();
            for (int id = 0; id < 3; id++) {
                CardStack added = new CardStack(id);
                for (int card = 0; card <= id; card++) {
                    // Stack id 0 gets one card, id 1 two cards and id 2 three cards, each stack in
                    // its own suit.
                    added.addCards(face(card(Rank.values()[card], Suit.values()[id])));
                }
                stacks.add(added);
                layout.addStacks(added);
                layout.act(1);
            }
            List<Float> rows = new ArrayList<>();
            for (CardStack added : stacks) {
                rows.add(added.getChildren().get(0).getY());
            }
            assertTrue(rows.containsAll(List.of(100f, 100f + middle, 100f + 2 * middle)), side.name());
            float start = stacks.get(2).getChildren().get(0).getX();
            // The three-card stack, 106 wide, starts at 400 - 106 = 294 on the right side, at 400
            // on the left side, and at 360 on the top and bottom sides.
            assertEquals(side == SeatPosition.RIGHT ? 400 - stacks.get(2).getWidth() : side == SeatPosition.LEFT ? 400 : 360,
                    start, side.name());
        }
    }

    @Test
    void thePileFliesCardsToAMovingCursorAndArrangesTheLeftCardsBySide() {
        CardPile pile = new CardPile();
        pile.setCurrent(10, 0);
        pile.setStep(20, 0);
        List<CardFace> flown = new ArrayList<>();
        for (Rank rank : new Rank[] {Rank.TWO, Rank.THREE, Rank.FOUR}) {
            CardFace card = face(card(rank, Suit.HEARTS));
            pile.addToFlyingNow(card);
            flown.add(card);
        }
        pile.act(1);
        // Each flown card lands at the cursor, which advances by the step: 10, 30 and 50 after one
        // act.
        assertEquals(List.of(10f, 30f, 50f), List.of(flown.get(0).getX(), flown.get(1).getX(), flown.get(2).getX()));
        // takeFlying returns the flown cards in their order and empties the flying set.
        assertEquals(flown, pile.takeFlying());
        assertFalse(pile.hasFlying());

        pile.setPileOrigin(700, 10);
        List<Card> left = new ArrayList<>();
        for (Rank rank : new Rank[] {Rank.TWO, Rank.THREE, Rank.FOUR, Rank.FIVE, Rank.SIX}) {
            left.add(face(card(rank, Suit.CLUBS)));
        }
        pile.arrange(left, SeatPosition.BOTTOM);
        // Going by the assertions, on the bottom side index 3 sits three 42-steps left of the
        // origin, at 574. Index 4 goes back to the origin's x, one row up by 80.5.
        assertEquals(700f - 3 * 42, left.get(3).getX());
        assertEquals(700f, left.get(4).getX());
        assertEquals(10f + 80.5f, left.get(4).getY());
        pile.arrange(left, SeatPosition.TOP);
        // The top side mirrors this: index 3 is at 700 + 126 and index 4 goes 79.5 below the
        // origin's y.
        assertEquals(700f + 3 * 42, left.get(3).getX());
        assertEquals(10f - 79.5f, left.get(4).getY());
    }
}
