/*
 * Checks the Sic Bo panel that opens over the lobby after playNow. It covers the round flow driven
 * by the game clock, betting through the chip and keypad tables, server refusals, the help and
 * history dialogs, and the static helpers for dice and result display. Each test starts from a
 * fresh TestGame with the recorded gold balance. History dots are counted by comparing image
 * regions with the shared GameTextures.
 */
package app.dice.ui;

import app.dice.client.assets.GameTextures;
import app.dice.client.controller.dialog.CardCatalog;
import app.dice.client.net.message.BetUpdate;
import app.dice.client.net.message.GameResult;
import app.dice.client.net.message.RoundInfo;
import app.game.Injector;
import app.game.TestGame;
import app.game.base.api.ApiModule;
import app.game.client.AmountFormatter;
import app.game.model.account.Account;
import app.game.model.message.Message;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static app.game.TestGame.button;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SicBoPanelTest {
    private TestGame game;
    private Account account;
    private long gold;
    private SicBoPanel panel;

    @BeforeEach
    void logInAndFindThePanelOverTheLobby() {
        game = new TestGame();
        game.playNow();
        account = Injector.getInstance().get(ApiModule.class).get(Account.class);
        // The starting balance that later assertions measure sent bets against.
        gold = account.getGoldAmount();
        panel = TestGame.all(game.stage().getRoot(), SicBoPanel.class).get(0);
    }

    @Test
    void loadShowsTheRoundAndTheCloseImageStopsIt() {
        BowlActor bowl = TestGame.all(panel, BowlActor.class).get(0);
        assertTrue(bowl.isVisible());
        assertTrue(bowl.getCountdown() > 30);
        // A loaded round shows a full strip of 18 history dots, gray and brown together.
        assertEquals(18, dots(GameTextures.getInstance().grayDot) + dots(GameTextures.getInstance().brownDot));

        game.click(TestGame.withListener(panel, CloseImageListener.class));
        // The close image detaches the panel from the stage. None of the messages polled over the
        // next second are round, bet or result updates.
        assertNull(panel.getStage());
        game.run(1);
        for (Message message : game.server.poll(60)) {
            assertFalse(message instanceof RoundInfo || message instanceof BetUpdate || message instanceof GameResult);
        }
    }

    @Test
    void roundsShowOthersBetsThenShakeRevealAndStartAgain() {
        game.run(6);
        // Bet counts appear as "(n)" texts, and at least one must be non-zero after six seconds.
        assertTrue(TestGame.texts(panel).stream().anyMatch(text -> text.matches("\\(\\d+\\)") && !text.equals("(0)")),
                "others' bets counted");
        String history = panel.historyCode;
        game.run(35);
        assertTrue(panel.hintImage.isVisible(), "the bowl shakes");
        game.run(3.5f);
        int total = Integer.parseInt(panel.totalLabel.getText().toString());
        assertTrue(total >= 3 && total <= 18);
        // A total of 11 or more appends "0" and a lower total appends "1". For example, 12 adds
        // "0" and 7 adds "1".
        assertEquals(history + (total >= 11 ? "0" : "1"), panel.historyCode);
        for (int i = 0; i < 3; i++) {
            assertNotNull(panel.diceImages.get(i).getDrawable());
        }
        game.run(12);
        // After twelve more seconds a new round counts down again from above 30, and the strip is
        // back to 18 dots.
        assertTrue(TestGame.all(panel, BowlActor.class).get(0).getCountdown() > 30, "the next round counts down");
        assertEquals(18, dots(GameTextures.getInstance().grayDot) + dots(GameTextures.getInstance().brownDot));
    }

    @Test
    void chipsAndKeypadFillTheSideAndAgreeSendsTheBet() {
        game.click(button(panel, "Đặt Tài"));
        assertTrue(panel.smallBetTable.isVisible());
        game.click(button(panel.smallBetTable, "+5K"));
        game.click(button(panel.smallBetTable, "X2"));
        // +5K then X2 gives 5000 * 2 = 10000, shown with a dot as the thousands separator.
        assertEquals("10.000", panel.leftBetField.getText());
        game.click(button(panel.smallBetTable, "Số khác"));
        assertTrue(panel.numberTable.isVisible());
        for (int i = 0; i < 4; i++) {
            // Four deletions take 10000 down to 1. Pressing 5, 000 and 0 then builds 15, 15000 and
            // 150000.
            game.click(button(panel.numberTable, "Xoá"));
        }
        game.click(button(panel.numberTable, "5"));
        game.click(button(panel.numberTable, "000"));
        game.click(button(panel.numberTable, "0"));
        assertEquals("150.000", panel.leftBetField.getText());
        game.click(button(panel.numberTable, "Chọn nhanh"));
        assertTrue(panel.smallBetTable.isVisible());
        game.click(button(panel.smallBetTable, "Đồng ý"));

        assertTrue(panel.idleTable.isVisible() && !panel.smallBetTable.isVisible(), "back to the side buttons");
        // Agreeing sends the bet: the idle buttons return and the balance, in both the account and
        // the label, drops by 150000.
        assertEquals(gold - 150000, account.getGoldAmount());
        assertEquals(Injector.getInstance().get(AmountFormatter.class).format(gold - 150000), panel.balanceLabel.getText().toString());
        assertTrue(TestGame.texts(panel).contains("150.000"), "the bet shows on the Tài side");

        game.click(button(panel, "Đặt Xỉu"));
        game.click(button(panel.smallBetTable, "+5K"));
        game.click(button(panel.smallBetTable, "Huỷ"));
        // Cancelling clears the Xỉu field to "0" and sends nothing, so the balance is unchanged.
        assertEquals("0", panel.rightBetField.getText());
        assertEquals(gold - 150000, account.getGoldAmount(), "nothing sent");
    }

    @Test
    void theServerRefusesBetsUnderTwentyOrOverTheBalance() {
        game.click(button(panel, "Đặt Xỉu"));
        game.click(button(panel.smallBetTable, "Số khác"));
        game.click(button(panel.numberTable, "1"));
        game.click(button(panel.numberTable, "0"));
        // A keypad bet of 10 is under the minimum of 20, so a "tối thiểu 20" toast is expected.
        game.click(button(panel.numberTable, "Đồng ý"));
        game.click(button(panel, "Đặt Xỉu"));
        game.click(button(panel.smallBetTable, "+100K"));
        game.click(button(panel.smallBetTable, "X2"));
        game.click(button(panel.smallBetTable, "X2"));
        // 100000 doubled twice is 400000, which the test expects to exceed the balance and draw a
        // "không đủ" toast.
        game.click(button(panel.smallBetTable, "Đồng ý"));

        List<String> toasts = TestGame.texts(game.stage().getRoot());
        assertTrue(toasts.stream().anyMatch(text -> text.contains("tối thiểu 20")), toasts.toString());
        assertTrue(toasts.stream().anyMatch(text -> text.contains("không đủ")), toasts.toString());
        // Both bets are refused, so the balance in the account and the label stays at the starting
        // gold.
        assertEquals(gold, account.getGoldAmount());
        assertEquals(Injector.getInstance().get(AmountFormatter.class).format(gold), panel.balanceLabel.getText().toString());
    }

    @Test
    void helpOpensFromTheIconAndTheImage() {
        game.click(TestGame.withListener(panel, HelpIconListener.class));
        assertEquals(1, TestGame.all(game.stage().getRoot(), HelpDialog.class).size());
        // The first dialog is removed so that the count after clicking the image checks that click
        // alone.
        TestGame.all(game.stage().getRoot(), HelpDialog.class).get(0).remove();
        game.click(panel.helpImage);
        assertEquals(1, TestGame.all(game.stage().getRoot(), HelpDialog.class).size());
    }

    @Test
    void historyListsThePlayersRounds() {
        game.click(button(panel, "Đặt Xỉu"));
        game.click(button(panel.smallBetTable, "+5K"));
        game.click(button(panel.smallBetTable, "Đồng ý"));
        // Forty-five seconds lets the round that took the 5000 Xỉu bet finish, so it shows as the
        // one history record.
        game.run(45);
        game.click(TestGame.withListener(panel, HistoryIconListener.class));
        HistoryDialog dialog = TestGame.all(game.stage().getRoot(), HistoryDialog.class).get(0);
        assertEquals(1, dialog.records.size());
        assertTrue(TestGame.texts(dialog).contains("Xỉu: 5000"));
    }

    @Test
    void decodeDiceReadsThreeBitsPerDie() {
        // Each die uses three bits, lowest first. 234 is 11 101 010 in binary, read from the low
        // end as 2, 5 and 3.
        assertArrayEquals(new int[] {2, 5, 3}, SicBoPanel.decodeDice(234));
        assertArrayEquals(new int[] {6, 6, 6}, SicBoPanel.decodeDice(6 | 6 << 3 | 6 << 6));
    }

    @Test
    void chipRangeSwitchesAboveOneHundredThousand() {
        assertEquals(List.of("+5K", "+10K", "+20K", "+50K", "+100K"), chips());
        // With the balance set to exactly 100000 and the catalog reloaded, the chip set drops to
        // the smaller amounts.
        account.setGold(100000L, 0L);
        Injector.getInstance().get(CardCatalog.class).load();
        assertEquals(List.of("+20", "+100", "+1K", "+2K", "+5K"), chips());
    }

    @Test
    void resultUpdaterWritesWinAndRefund() {
        new ResultUpdater(panel, new GameResult(1 | 2 << 3 | 3 << 6, null, 100L, 195L, null, 1295L)).run();
        // Dice 1, 2 and 3 total 6. The win and refund appear on two lines, and the new balance is
        // formatted as 1.295.
        assertEquals("Thắng: 195\nHoàn: 100", panel.resultLabel.getText().toString());
        assertEquals("1.295", panel.balanceLabel.getText().toString());
        assertEquals("6", panel.totalLabel.getText().toString());

        new ResultUpdater(panel, new GameResult(null, 300L, null, null, null, null)).run();
        // With only a refund, the result label shows just the "Hoàn" line, and the result table is
        // visible.
        assertEquals("Hoàn: 300", panel.resultLabel.getText().toString());
        assertTrue(panel.resultTable.isVisible());
    }

    @Test
    void historyStripShowsTheLastEighteenOnly() {
        panel.updateResult(new RoundInfo(30, null, null, null, null, null, null, null, "01010101010101010", null));
        // A code of 17 characters draws no dots at all.
        assertEquals(0, dots(GameTextures.getInstance().grayDot) + dots(GameTextures.getInstance().brownDot));
        panel.updateResult(new RoundInfo(30, null, null, null, null, null, null, null, "111" + "0".repeat(17) + "1", null));
        // Only the last 18 characters are drawn: 17 "0"s as gray dots and the final "1" as a brown
        // dot, followed by the round's marker.
        assertEquals(1, dots(GameTextures.getInstance().brownDot));
        assertEquals(17, dots(GameTextures.getInstance().grayDot));
        assertEquals(1, dots(GameTextures.getInstance().currentMarker), "the round's marker ends the strip");
        new ResultUpdater(panel, new GameResult(6 | 6 << 3 | 6 << 6, null, null, null, null, null)).run();
        // Three sixes total 18, which counts as a "0", so a gray dot takes the marker's place,
        // giving 18 gray dots.
        assertEquals(18, dots(GameTextures.getInstance().grayDot), "the result lands on the marker");

        panel.updateStateNoAnim(new RoundInfo(null, null, null, null, null, null, null, null, "1".repeat(18), null));
        assertEquals(18, dots(GameTextures.getInstance().brownDot));
        panel.setResult(new RoundInfo(null, null, null, null, null, null, null, null, "0".repeat(18), null));
        assertEquals(18, dots(GameTextures.getInstance().grayDot));

        panel.historyCode = null;
        new ResultUpdater(panel, new GameResult(6 | 6 << 3 | 6 << 6, null, null, null, null, null)).run();
        // With no history code, a result adds nothing and the code stays null.
        assertNull(panel.historyCode, "no history to add a Tài round to");
    }

    /**
     * Collects the chip labels, which are the text buttons in the chip table whose text starts
     * with "+".
     */
    private List<String> chips() {
        List<String> chips = new ArrayList<>();
        for (TextButton chip : TestGame.all(panel.smallBetTable, TextButton.class)) {
            if (chip.getText().toString().startsWith("+")) {
                chips.add(chip.getText().toString());
            }
        }
        return chips;
    }

    /**
     * Counts the panel's images whose drawable wraps exactly this region, compared by identity.
     */
    private int dots(TextureRegion region) {
        int count = 0;
        for (Image image : TestGame.all(panel, Image.class)) {
            if (image.getDrawable() instanceof TextureRegionDrawable
                    && ((TextureRegionDrawable) image.getDrawable()).getRegion() == region) {
                count++;
            }
        }
        return count;
    }
}
