package app.table.seat;

import app.game.Injector;
import app.game.TestGame;
import app.game.base.api.ApiModule;
import app.game.maubinh.MauBinhScreen;
import app.game.maubinh.net.MauBinhDealMessage;
import app.game.maubinh.net.MauBinhRevealMessage;
import app.game.maubinh.net.MauBinhSeatMessage;
import app.game.model.account.Account;
import app.game.model.message.Message;
import app.media.CardStyles;
import app.table.HandLabel;
import app.table.ResultLabel;
import app.table.ShowResultTask;
import app.ui.lobby.LobbyScreen;
import app.ui.widget.CardBack;
import app.ui.widget.NumberLabel;
import app.ui.widget.Panel;

import cards.actors.CardImage;
import cards.model.Card;
import cards.model.Rank;
import cards.model.Suit;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static app.game.TestGame.button;
import static app.game.TestGame.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MauBinhTableTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with a freshly created
     * game at the login screen.
     */
    private final TestGame game = new TestGame();
    private Group root() {
        return game.stage().getRoot();
    }

    private void join() {
        game.joinTable("Mậu Binh");
    }

    private TablePanel panel() {
        return TestGame.all(root(), TablePanel.class).get(0);
    }

    /**
     * The other seats, right, top and left.
     */
    private List<SeatView> seats() {
        // Index 0 in tree order is the player's own seat, the one that shows the account's money
        // in the settling test.
        return TestGame.all(root(), SeatView.class).subList(1, 4);
    }

    private void push(Message message) {
        // One zero-delta frame after the push lets the screen handle the message before the test
        // looks.
        game.server.push(message);
        game.frame(0);
    }

    /**
     * Arguments alternate rank and suit; an odd count fails with an index error, and a wrong type
     * fails with a cast error.
     */
    private static List<Card> cards(Object... rankSuits) {
        List<Card> cards = new ArrayList<>();
        for (int i = 0; i < rankSuits.length; i += 2) {
            cards.add(new Card((Rank) rankSuits[i], (Suit) rankSuits[i + 1]));
        }
        return cards;
    }

    /**
     * Rows in dealt order: a plain five, a pair, and three of a kind, so the last row is stronger
     * than the first ("binh lủng").
     */
    private static List<Card> fouledHand() {
        return cards(Rank.TWO, Suit.SPADES, Rank.FIVE, Suit.HEARTS, Rank.SEVEN, Suit.CLUBS, Rank.NINE, Suit.DIAMONDS,
                Rank.JACK, Suit.SPADES, Rank.THREE, Suit.SPADES, Rank.THREE, Suit.HEARTS, Rank.SIX, Suit.CLUBS,
                Rank.EIGHT, Suit.DIAMONDS, Rank.TEN, Suit.HEARTS, Rank.KING, Suit.SPADES, Rank.KING, Suit.HEARTS,
                Rank.KING, Suit.CLUBS);
    }

    private static List<Card> cardsOf(List<Actor> row) {
        List<Card> cards = new ArrayList<>();
        for (Actor actor : row) {
            cards.add(((CardImage) actor).getCard());
        }
        return cards;
    }

    @Test
    void theDealFliesThirteenCardsIntoRowsOfFiveFiveAndThreeAndTheOtherSeatsShowBacks() {
        join();
        assertInstanceOf(MauBinhScreen.class, game.current());
        game.run(2.1f);
        TablePanel panel = panel();
        assertEquals(13, panel.cardActors.size());
        assertEquals(Arrays.asList(5, 5, 3), Arrays.asList(panel.frontRow.size(), panel.middleRow.size(), panel.backRow.size()));
        Actor first = panel.frontRow.get(0);
        // A card starts its flight at the horizontal centre less 22, which is 618 on this
        // 1280-wide stage, and one second later sits in its slot, at 394.5 for the first front
        // card.
        assertEquals(1280 / 2f - 22, first.getX());
        game.run(1f);
        assertEquals(394.5f, first.getX());
        assertEquals(231f, panel.backRow.get(2).getY());
        assertEquals(772.5f, panel.frontRow.get(4).getX());
        for (SeatView seat : seats()) {
            assertEquals(13, TestGame.all(seat, CardBack.class).size());
        }
    }

    @Test
    void aDealtSpecialHandIsShownAndSentToTheServer() {
        join();
        // Thirteen spades, ace down to two, are dealt to the player; the panel names the hand
        // "Rồng cuốn", and a declareSpecialHand request is recorded.
        push(new MauBinhDealMessage(Arrays.asList("a", "b", "c", "d"), Arrays.asList(1L, 2L, 3L, 4L),
                cards(Rank.ACE, Suit.SPADES, Rank.KING, Suit.SPADES, Rank.QUEEN, Suit.SPADES, Rank.JACK, Suit.SPADES,
                        Rank.TEN, Suit.SPADES, Rank.NINE, Suit.SPADES, Rank.EIGHT, Suit.SPADES, Rank.SEVEN, Suit.SPADES,
                        Rank.SIX, Suit.SPADES, Rank.FIVE, Suit.SPADES, Rank.FOUR, Suit.SPADES, Rank.THREE, Suit.SPADES,
                        Rank.TWO, Suit.SPADES)));
        game.run(1.4f);
        assertTrue(panel().infoPanel.isVisible());
        assertEquals("Rồng cuốn", panel().infoPanel.getText().toString());
        assertNotNull(game.sent("declareSpecialHand"));
    }

    @Test
    void rowsOutOfOrderRaiseTheAlertAndASwapThatMendsThemClearsIt() {
        join();
        push(new MauBinhDealMessage(Arrays.asList("a", "b", "c", "d"), Arrays.asList(1L, 2L, 3L, 4L), fouledHand()));
        game.run(1.4f);
        TablePanel panel = panel();
        assertEquals("Binh lủng", panel.infoPanel.getText().toString());
        assertTrue(panel.infoPanel.isVisible());
        // Dealt order fills the rows 5, 5 and 3, so the front row holds 2 5 7 9 J, the middle 3 3
        // 6 8 10 and the back K K K, listed as Chi 1 to Chi 3.
        assertTrue(texts(TestGame.all(panel, ShowResultTask.class).get(0)).containsAll(List.of("Chi 3: Sám chi", "Chi 2: Đôi", "Chi 1: Mậu thầu")));

        Actor firstRowTwo = panel.frontRow.get(0);
        // The first click only marks the card with the picked overlay; clicking another card then
        // swaps the two.
        game.fireClick(firstRowTwo);
        assertSame(CardStyles.get().picked, ((CardImage) firstRowTwo).getOverlay());
        // Each front card is swapped with the back card at the same index. The front row becomes K
        // K K 9 J, three of a kind, and the back 2 5 7, a plain three, so the alert hides and Chi
        // 1 reads Sám chi.
        game.fireClick(panel.backRow.get(0));
        game.fireClick(panel.frontRow.get(1));
        game.fireClick(panel.backRow.get(1));
        game.fireClick(panel.frontRow.get(2));
        game.fireClick(panel.backRow.get(2));
        assertEquals(Arrays.asList(Rank.KING, Rank.KING, Rank.KING), Arrays.asList(cardsOf(panel.frontRow).subList(0, 3)
                .stream().map(Card::getRank).toArray()));
        assertFalse(panel.infoPanel.isVisible());
        assertTrue(texts(TestGame.all(panel, ShowResultTask.class).get(0)).contains("Chi 1: Sám chi"));
    }

    @Test
    void swappedRowsGoToTheServerAndTheButtonsMoveBetweenArrangingAndReady() {
        join();
        game.run(3.5f);
        TablePanel panel = panel();
        List<Card> dealt = cardsOf(panel.cardActors);
        // Swapping the first and the last card puts the thirteenth dealt card first.
        game.fireClick(panel.cardActors.get(0));
        game.fireClick(panel.cardActors.get(12));
        assertEquals(dealt.get(12), cardsOf(panel.cardActors).get(0));
        game.click(button(root(), "Xếp xong"));
        game.frame(0);
        // The submitted argument is the card list in its current order, compared after one more
        // frame.
        assertEquals(cardsOf(panel.cardActors), game.sent("submitArrangement"));
        assertEquals("Đã xếp xong", panel.infoPanel.getText().toString());
        game.click(button(root(), "Xếp lại"));
        assertTrue(button(root(), "Xếp xong").isVisible());
    }

    @Test
    void eachRowIsRaisedOnThePlayersPanelAndTurnedUpOnASeatWithItsKind() {
        join();
        // Front A A A A K is four of a kind, middle Q Q Q J J a full house and back 10 8 5 a plain
        // three; every seat gets this same hand in the reveals.
        List<Card> hand = cards(Rank.ACE, Suit.SPADES, Rank.ACE, Suit.HEARTS, Rank.ACE, Suit.CLUBS, Rank.ACE, Suit.DIAMONDS,
                Rank.KING, Suit.SPADES, Rank.QUEEN, Suit.SPADES, Rank.QUEEN, Suit.HEARTS, Rank.QUEEN, Suit.CLUBS,
                Rank.JACK, Suit.DIAMONDS, Rank.JACK, Suit.HEARTS, Rank.TEN, Suit.SPADES, Rank.EIGHT, Suit.HEARTS,
                Rank.FIVE, Suit.CLUBS);
        push(new MauBinhDealMessage(Arrays.asList("a", "b", "c", "d"), Arrays.asList(1L, 2L, 3L, 4L), hand));
        game.run(1.4f);
        TablePanel panel = panel();
        SeatView top = seats().get(1);
        HandLabel topLabel = TestGame.all(top, HandLabel.class).get(0);
        String[] kinds = {"Tứ quý", "Cù lũ", "Mậu thầu"};
        for (int row = 0; row < 3; row++) {
            push(new MauBinhRevealMessage(row, Arrays.asList(hand, hand, hand, hand)));
            List<List<Actor>> rows = Arrays.asList(panel.frontRow, panel.middleRow, panel.backRow);
            for (int other = 0; other < 3; other++) {
                // The revealed row keeps no overlay and the other two rows are dimmed, so each
                // reveal moves the highlight rather than adding to it.
                Color overlay = other == row ? null : CardStyles.get().dimmed;
                for (Actor card : rows.get(other)) {
                    assertSame(overlay, ((CardImage) card).getOverlay(), "row " + row);
                }
            }
            // Counts the top seat's card images that have no texture. The count matches the
            // revealed row's size, 5, 5 and then 3, so each reveal replaces the one before it.
            long faceUp = TestGame.all(top, CardImage.class).stream().filter(card -> card.getTexture() == null).count();
            assertEquals(row == 2 ? 3 : 5, faceUp);
            assertEquals(kinds[row], panel.infoPanel.getText().toString());
            assertEquals(kinds[row], topLabel.getText().toString());
            // Here only the middle row's full house is orange, on both the panel and the seat
            // label; the other two kinds are white.
            Color expected = row == 1 ? Color.ORANGE : Color.WHITE;
            assertEquals(expected, panel.infoPanel.getColor());
            assertEquals(expected, topLabel.getColor());
        }
        // Laying the final hand out again and then revealing the middle shows the middle row's
        // kind once more.
        top.showFinalHand();
        top.onRevealMiddle();
        assertEquals("Cù lũ", topLabel.getText().toString(), "the rows are laid out afresh");
    }

    @Test
    void theStandInRevealsTheRowsThenSettlesAndPaysTheRound() {
        join();
        game.run(3.5f);
        game.click(button(root(), "Xếp xong"));
        SeatView top = seats().get(1);
        game.runUntil(() -> TestGame.all(top, HandLabel.class).get(0).isVisible());
        assertEquals(13, TestGame.all(top, CardImage.class).size());
        List<String> outcomes = new ArrayList<>();
        game.runUntil(() -> TestGame.all(top, NumberLabel.class).get(0).getText().length() > 0);
        int sum = 0;
        for (NumberLabel score : TestGame.all(root(), NumberLabel.class)) {
            // Empty score labels count as 0 and a leading plus is removed; the scores of all seats
            // must add up to 0.
            sum += score.getText().length() == 0 ? 0 : Integer.parseInt(score.getText().toString().replace("+", ""));
        }
        assertEquals(0, sum);
        for (SeatView seat : TestGame.all(root(), SeatView.class)) {
            outcomes.addAll(texts(seat));
        }
        assertTrue(outcomes.stream().anyMatch(t -> t.equals("Thắng") || t.equals("Hòa")));
        Long gold = Injector.getInstance().get(ApiModule.class).get(Account.class).getMoney();
        // The player's seat shows the account's money grouped with dots, for example 1234567 as
        // 1.234.567.
        assertTrue(texts(TestGame.all(root(), SeatView.class).get(0)).contains(String.format("%,d", gold).replace(',', '.')));
        assertTrue(button(root(), "Nghỉ ván").isVisible());
    }

    @Test
    void theActiveSeatIsHighlightedTheDeckFlipsAndTheNextRoundStartsClean() {
        join();
        game.run(2.1f);
        SeatView right = seats().get(0);
        Panel frame = TestGame.all(right, Panel.class).get(0);
        Object highlighted = frame.getDrawable();
        // After the deal, the right seat is the active one, with a highlighted frame drawable.
        assertTrue(right.active);
        // READY for seat 1 clears the highlight and tilts its first card back; ACTIVE then brings
        // back the very same drawable object.
        push(new MauBinhSeatMessage(1, MauBinhSeatMessage.READY));
        assertFalse(right.active);
        assertNotEquals(0f, TestGame.all(right, CardBack.class).get(0).getRotation());
        assertNotEquals(highlighted, frame.getDrawable());
        push(new MauBinhSeatMessage(1, MauBinhSeatMessage.ACTIVE));
        assertSame(highlighted, frame.getDrawable());

        game.run(1.4f);
        game.click(button(root(), "Xếp xong"));
        List<ResultLabel> results = TestGame.all(right, ResultLabel.class);
        // Waits for the round's result text to appear and then to clear, after which the seat
        // holds a fresh deal of thirteen backs.
        game.runUntil(() -> results.get(0).getText().length() > 0);
        game.runUntil(() -> results.get(0).getText().length() == 0);
        TablePanel panel = panel();
        assertEquals(13, panel.cardActors.size());
        assertTrue(TestGame.all(right, CardImage.class).isEmpty());
        assertFalse(TestGame.all(right, HandLabel.class).get(0).isVisible());
        assertEquals(13, TestGame.all(right, CardBack.class).size());

        Actor dealt = panel.cardActors.get(0);
        // Leaving the table returns to the lobby and sends leaveTable. Another 30 seconds of
        // frames leave the panel's first card actor unchanged, so nothing is dealt to the table
        // that was left.
        game.click(TestGame.withListener(root(), "TableBackListener"));
        assertInstanceOf(LobbyScreen.class, game.current());
        assertNotNull(game.sent("leaveTable"));
        game.run(30f);
        assertSame(dealt, panel.cardActors.get(0));
    }
}
