/*
 * Drops the last digit by integer division, so 1234 becomes 123 and 7 becomes 0.
 */
package app.dice.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class EraseKeyListener extends ClickListener {
    final SicBoPanel owner;

    EraseKeyListener(SicBoPanel sicBoPanel) {
        this.owner = sicBoPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        BetFields.setAmount(owner, BetFields.amount(owner) / 10);
    }
}
