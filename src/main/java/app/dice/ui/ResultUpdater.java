/*
 * Applies one GameResult to the SicBoPanel as a Runnable. It stops the shake animation and resets
 * its table, and when dice values are present it shows their total, records the Tài or Xỉu outcome
 * and paints each die face. It then totals wins and refunds into the result text, adds wins to the
 * chip stack and shows the new balance. Every change is made on fields of the panel passed in.
 */
package app.dice.ui;

import app.game.Injector;
import app.game.client.AmountFormatter;
import app.dice.client.assets.GameTextures;
import app.dice.client.net.message.GameResult;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

class ResultUpdater implements Runnable {
    final SicBoPanel dialog;
    final GameResult result;

    ResultUpdater(SicBoPanel dialog, GameResult result) {
        this.dialog = dialog;
        this.result = result;
    }

    @Override
    public void run() {
        dialog.hintImage.setVisible(false);
        dialog.shakeTable.clearActions();
        dialog.shakeTable.setRotation(0);
        // Recentres the shake table horizontally on the stage using the dice image width minus 3.
        // Vertically it goes to half of the frame window's top edge less the dice height, plus
        // 135.
        dialog.shakeTable.setPosition((dialog.getStage().getWidth() - dialog.diceImage.getWidth()) / 2 - 3, (dialog.frameWindow.getY() + dialog.frameWindow.getHeight() - dialog.diceImage.getHeight()) / 2 + 135);
        dialog.diceImage.setVisible(false);
        if (result.getDice() != null) {
            dialog.diceImage.setVisible(false);
            // Worked case: values 3, 4 and 5 sum to 12, so the else branch runs, "0" is appended
            // and the left bonus image starts blinking.
            int[] diceValues = SicBoPanel.decodeDice(result.getDice());
            int sum = 0;
            for (int dieValue : diceValues) {
                sum += dieValue;
            }

            dialog.totalLabel.setText(String.valueOf(sum));
            dialog.totalTable.setVisible(true);
            dialog.totalTable.toFront();
            // 10 or less is Xỉu ("1" in the history code), 11 or more is Tài ("0")
            if (sum <= 10) {
                final Image brownDot = new Image(GameTextures.getInstance().brownDot);
                dialog.chipTable.add(brownDot).size(25.5f, 27).padLeft(-30f).padTop(0f);
                if(dialog.historyCode != null) {
                    dialog.historyCode += "1";
                }
                // Each blink cycle is a 0.2 second fade out followed by a 0.2 second fade in,
                // repeated until the action is cleared.
                dialog.rightBonusImage.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(0.2f), Actions.fadeIn(0.2f))));
            } else {
                if(dialog.historyCode != null) {
                    dialog.historyCode += "0";
                }
                final Image grayDot = new Image(GameTextures.getInstance().grayDot);
                dialog.chipTable.add(grayDot).size(25.5f, 27).padLeft(-30f).padTop(0f);
                dialog.leftBonusImage.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(0.2f), Actions.fadeIn(0.2f))));
            }
            for (int i = 0; i < diceValues.length; i++) {
                int angle = dialog.randomInRange(-10, 10, dialog.random);
                // Face images are zero-based, so die value 1 maps to index 0. Values must lie
                // within the face list, and diceImages needs at least as many entries as there are
                // values.
                dialog.diceImages.get(i).setDrawable(new TextureRegionDrawable(GameTextures.getInstance().diceFaces.get(diceValues[i] - 1)));
                dialog.diceImages.get(i).setRotation(angle);
            }
        }

        //Xem kết quả cược
        long totalWin = 0;
        long refund = 0;
        if (result.getTaiRefund() != null) {
            refund += result.getTaiRefund();
        }
        if (result.getXiuRefund() != null) {
            dialog.resultTable.setVisible(true);
            refund += result.getXiuRefund();
        }
        if (result.getTaiWin() != null) {
            dialog.resultTable.setVisible(true);
            dialog.chipStack.addAmount(result.getTaiWin(), false);
            totalWin += result.getTaiWin();
        }
        if (result.getXiuWin() != null) {
            dialog.resultTable.setVisible(true);
            dialog.chipStack.addAmount(result.getXiuWin(), false);
            totalWin += result.getXiuWin();
        }

        String resultText = "";
        // With both wins and a refund, "Thắng: ..." is on the first line and "Hoàn: ..." on the
        // second; a zero or missing total leaves its line out.
        if (totalWin > 0) {
            resultText = "Thắng: " + Injector.getInstance().get(AmountFormatter.class).format(totalWin) + "\n";
        }
        if (refund > 0) {
            resultText = resultText + "Hoàn: " + Injector.getInstance().get(AmountFormatter.class).format(refund);
        }

        dialog.resultLabel.setText(resultText);

        dialog.resultTable.setSize(dialog.resultTable.getPrefWidth(), dialog.resultTable.getPrefHeight());

        if (result.getBalance() != null) {
            dialog.balanceLabel.setText(Injector.getInstance().get(AmountFormatter.class).format(result.getBalance()));
            dialog.balanceTable.setVisible(true);
        }

        // A Tài refund alone does not make the table visible above, so this final check shows it
        // whenever any text was produced.
        if (!dialog.resultLabel.getText().toString().equalsIgnoreCase(""))
            dialog.resultTable.setVisible(true);
    }
}
