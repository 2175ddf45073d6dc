/*
 * Drives both three-card table screens through the TestGame harness: join a table, advance
 * simulated time, push server messages, click widgets, then inspect the actor tree. Seats are the
 * ClockBase actors on the stage, and the first is the player's own DealActionPanel. push delivers
 * one message and runs a zero-length frame, so the screen reacts before anything is asserted. The
 * run(2.1f) calls move past the deal before cards or buttons are checked.
 */
package app.ui.clock;

import app.game.TestGame;
import app.game.bacay.view.screen.BaCayScreen;
import app.game.common.widget.Frame;
import app.game.lieng.LiengScreen;
import app.game.lieng.net.ThreeCardTurnMessage;
import app.game.lieng.net.ThreeCardValueMessage;
import app.game.model.GameType;
import app.game.model.message.Message;
import app.game.ui.widget.ResultView;
import app.game.ui.widget.ScoreView;
import app.game.ui.widget.SkipView;
import app.table.InfoPanel;
import app.ui.lobby.LobbyScreen;
import app.ui.widget.CardBack;

import cards.actors.CardImage;
import cards.model.Card;
import cards.model.Rank;
import cards.model.Suit;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static app.game.TestGame.button;
import static app.game.TestGame.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ThreeCardTableTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own harness and
     * table.
     */
    private final TestGame game = new TestGame();

    private Group root() {
        return game.stage().getRoot();
    }

    private void join(GameType type) {
        game.joinTable(type.getTitle());
    }

    private List<ClockBase> seats() {
        return TestGame.all(root(), ClockBase.class);
    }

    private DealActionPanel player() {
        // Depends on the player's seat being the first ClockBase found; the cast fails if that
        // order changes.
        return (DealActionPanel) seats().get(0);
    }

    private void push(Message message) {
        game.server.push(message);
        // A zero-length frame lets the message be handled without moving game time.
        game.frame(0);
    }

    private static List<String> shown(ClockBase seat) {
        List<String> texts = new ArrayList<>();
        for (Label label : TestGame.all(seat, Label.class)) {
            // Hidden and empty labels are skipped, so only what the seat visibly shows is
            // compared.
            if (label.isVisible() && label.getText().length() > 0) {
                texts.add(label.getText().toString());
            }
        }
        return texts;
    }

    @Test
    void bothGamesDealThreeBacksToEverySeatAndShowThePlayersOwnCards() {
        for (GameType type : new GameType[] {GameType.LIENG, GameType.BACAY}) {
            join(type);
            // Both classes fit the variable's type, so BaCayScreen must extend LiengScreen.
            Class<? extends LiengScreen> screen = type == GameType.LIENG ? LiengScreen.class : BaCayScreen.class;
            assertEquals(screen, game.current().getClass());
            game.run(2.1f);
            List<CardBack> backs = TestGame.all(root(), CardBack.class);
            // Five seats with three cards each gives 15 backs, all starting centred on the
            // 1280-wide stage at x = (1280 - width) / 2.
            assertEquals(15, backs.size());
            assertEquals((1280 - backs.get(0).getWidth()) / 2, backs.get(0).getX());
            game.run(1f);
            // One second later the player's three backs have become CardImages, leaving 12 backs
            // for the other four seats; the last back has also left the centre.
            assertEquals(12, TestGame.all(root(), CardBack.class).size());
            assertEquals(3, TestGame.all(player(), CardImage.class).size());
            assertTrue(backs.get(14).getX() != (1280 - backs.get(14).getWidth()) / 2);
            game.click(TestGame.withListener(root(), "TableBackListener"));
            assertInstanceOf(LobbyScreen.class, game.current());
            // Leaving by the table's back listener returns to the lobby and removes every card
            // back.
            assertTrue(TestGame.all(root(), CardBack.class).isEmpty());
        }
    }

    @Test
    void theButtonsFollowThePlayersTurnAndEachSendsItsActionWhoseAnswerShowsOnTheSeat() {
        join(GameType.LIENG);
        game.run(2.1f);
        DealActionPanel player = player();
        assertTrue(player.turnIndicator.isVisible());
        // The raise button sends raiseBet, and the seat then shows the 1.000 bid with its label;
        // the turn indicator hides and the call button appears.
        game.click(button(root(), "Tố"));
        assertNotNull(game.sent("raiseBet"));
        assertTrue(shown(player).containsAll(List.of("1.000", "Cược")));
        assertFalse(player.turnIndicator.isVisible());
        assertTrue(button(root(), "Theo").isVisible());

        // A click on the player's own frame fills the button table with cancel, reveal and fold.
        game.fireClick(player.playerActor);
        assertTrue(texts(player.buttonTable).containsAll(List.of("Hủy", "Lật bài", "Úp bỏ")));
        game.click(button(root(), "Lật bài"));
        assertNotNull(game.sent("revealCards"));
        int points = 0;
        for (Card card : player.getHand()) {
            // Expected points: an ace counts 1, other ranks their value capped at 10, and the
            // total is taken mod 10; for example 7, K and 5 give 7 + 10 + 5 = 22, shown as 2.
            points += card.getRank() == Rank.ACE ? 1 : Math.min(10, card.getRank().getValue());
        }
        assertTrue(shown(player).containsAll(List.of(String.valueOf(points % 10), "Điểm")));

        // A SKIP turn for seat 0 brings up the skip button, which sends skipTurn.
        push(new ThreeCardTurnMessage(0, ThreeCardTurnMessage.SKIP));
        game.click(button(root(), "Bỏ lượt"));
        assertNotNull(game.sent("skipTurn"));

        game.fireClick(player.playerActor);
        game.click(button(root(), "Úp bỏ"));
        assertNotNull(game.sent("fold"));
        // Folding shows the seat's SkipView and leaves the button table with no children.
        assertTrue(TestGame.all(player, SkipView.class).get(0).isVisible());
        assertEquals(0, player.buttonTable.getChildren().size);
    }

    @Test
    void aSeatShowsOneStatusViewAtATimeWithItsValue() {
        join(GameType.LIENG);
        game.run(2.1f);
        ClockBase seat = seats().get(2);
        // Each kind is compared with a view's index, so a kind equal to 0, 1 or 2 must show
        // exactly that view and any other kind must show none.
        int[] kinds = {ThreeCardValueMessage.BID, ThreeCardValueMessage.SCORE, ThreeCardValueMessage.PASS,
                ThreeCardValueMessage.VALUE};
        List<Class<? extends Actor>> views = List.of(ResultView.class, ScoreView.class, SkipView.class);
        for (int kind : kinds) {
            // The value 7000 + kind is shown with a dot grouping; kind 2 gives 7002, shown as
            // "7.002".
            push(new ThreeCardValueMessage(2, kind, 7000 + kind));
            assertTrue(shown(seat).contains("7.00" + kind));
            for (int view = 0; view < views.size(); view++) {
                assertEquals(view == kind, TestGame.all(seat, views.get(view)).get(0).isVisible(), "kind " + kind);
            }
        }
    }

    @Test
    void theShowdownTurnsTheCardsOverWithTheirPointsAndTheNextRoundStartsClean() {
        join(GameType.BACAY);
        game.run(2.1f);
        game.click(button(root(), "Tố"));
        List<InfoPanel> infos = TestGame.all(root(), InfoPanel.class);
        // After the raise, time runs until at least two InfoPanels show; each visible one belongs
        // to a seat with three face-up cards and a points text.
        game.runUntil(() -> infos.stream().filter(Actor::isVisible).count() >= 2);
        for (ClockBase seat : seats()) {
            InfoPanel info = TestGame.all(seat, InfoPanel.class).get(0);
            if (info.isVisible()) {
                assertEquals(3, TestGame.all(seat, CardImage.class).size());
                assertTrue(info.getText().toString().endsWith(" điểm"));
            }
        }
        // Once every panel hides, the next round has been dealt: the four other seats hold no face
        // cards and 12 + 3 backs lie on the table.
        game.runUntil(() -> infos.stream().noneMatch(Actor::isVisible));
        for (ClockBase seat : seats().subList(1, 5)) {
            assertTrue(TestGame.all(seat, CardImage.class).isEmpty());
        }
        assertEquals(12 + 3, TestGame.all(root(), CardBack.class).size());
    }

    @Test
    void theFiveSeatsSitAroundTheTableByTheirClockPosition() {
        join(GameType.LIENG);
        // Expected frame positions for seats 0 to 4 on the 1280-wide stage, with y growing upward:
        // seat 0 at the bottom centre, 1 on the right, 2 and 3 at the top, 4 on the left.
        float[][] places = {{585, 25}, {1165, 310}, {705, 605}, {465, 605}, {5, 310}};
        List<ClockBase> seats = seats();
        for (int i = 0; i < places.length; i++) {
            Frame frame = seats.get(i).playerActor;
            assertEquals(places[i][0], frame.getX(), "seat " + i);
            assertEquals(places[i][1], frame.getY(), "seat " + i);
        }
    }

    @Test
    void thePlayersDealNeedsExactlyThreeCardsOnlyWhenTheSeatCanAct() {
        join(GameType.LIENG);
        game.run(2.1f);
        DealActionPanel player = player();
        List<Card> two = List.of(new Card(Rank.TWO, Suit.SPADES), new Card(Rank.NINE, Suit.HEARTS));
        // While the seat can act, a deal of two cards is refused; after setCanAct(false) the same
        // deal is accepted and the button table becomes visible again.
        assertThrows(IllegalArgumentException.class, () -> player.onCardsDealt(two));
        player.setCanAct(false);
        player.buttonTable.setVisible(false);
        player.onCardsDealt(two);
        assertTrue(player.buttonTable.isVisible());
    }
}
