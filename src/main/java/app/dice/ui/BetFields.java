/*
 * Static helpers that all work on one SicBoPanel's fields. open picks a side and shows the entry
 * rows. The key and chip listeners edit the amount through amount and setAmount. submit or cancel
 * ends the entry.
 */
package app.dice.ui;

import app.game.client.AmountFormatter;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * The amount the player is entering, kept in the field of the chosen side (1 is Tài on the left,
 * 2 is Xỉu on the right).
 */
final class BetFields {

    static void open(SicBoPanel panel, int side) {
        panel.selectedIndex = side;
        panel.leftBetField.setText("0");
        panel.rightBetField.setText("0");
        panel.idleTable.setVisible(false);
        panel.betRow.setVisible(true);
        panel.balanceTable.setVisible(true);
        panel.numberTable.setVisible(false);
        panel.smallBetTable.setVisible(true);
    }

    static long amount(SicBoPanel panel) {
        // Strips the dots the formatter inserts, so "1.500" reads as 1500; the remaining text must
        // hold only digits.
        return Long.parseLong(selected(panel).getText().replace(".", ""));
    }

    static void setAmount(SicBoPanel panel, long amount) {
        // Rewrites the field through the formatter so the next call to amount can parse it back.
        selected(panel).setText(panel.context.get(AmountFormatter.class).format(amount));
    }

    static void submit(SicBoPanel panel) {
        // Any selected side other than 1 is sent as Xỉu.
        panel.stageListener.placeBet(panel.selectedIndex == 1, amount(panel));
        cancel(panel);
    }

    static void cancel(SicBoPanel panel) {
        panel.leftBetField.setText("0");
        panel.rightBetField.setText("0");
        panel.showIdlePanel();
    }

    private static TextField selected(SicBoPanel panel) {
        return panel.selectedIndex == 1 ? panel.leftBetField : panel.rightBetField;
    }

    private BetFields() {
    }
}
