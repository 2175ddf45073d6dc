/*
 * Appends a digit by shifting the amount one place left, so 12 followed by key 5 gives 125, and an
 * amount of 0 takes the digit alone.
 */
package app.dice.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NumberKeyListener extends ClickListener {
    final SicBoPanel owner;
    final int digit;

    NumberKeyListener(SicBoPanel sicBoPanel, int digit) {
        this.owner = sicBoPanel;
        this.digit = digit;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        BetFields.setAmount(owner, BetFields.amount(owner) * 10 + digit);
    }
}
