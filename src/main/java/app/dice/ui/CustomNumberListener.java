/*
 * Swaps the chip row for the number keypad, reversing what BetFields.open shows; the amount
 * entered so far is kept.
 */
package app.dice.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CustomNumberListener extends ClickListener {
    final SicBoPanel owner;

    CustomNumberListener(SicBoPanel sicBoPanel) {
        this.owner = sicBoPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.smallBetTable.setVisible(false);
        owner.numberTable.setVisible(true);
    }
}
