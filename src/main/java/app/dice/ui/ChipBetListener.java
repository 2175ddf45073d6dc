/*
 * Each chip adds its fixed value to the current amount; for example, 1000 plus a 500 chip gives
 * 1500, which is then reformatted.
 */
package app.dice.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChipBetListener extends ClickListener {
    final SicBoPanel owner;
    final int value;

    ChipBetListener(SicBoPanel sicBoPanel, int value) {
        this.owner = sicBoPanel;
        this.value = value;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        BetFields.setAmount(owner, BetFields.amount(owner) + value);
    }
}
