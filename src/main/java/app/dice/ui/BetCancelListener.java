/*
 * The cancel button does the same as a backdrop click: it zeroes both fields and shows the idle
 * panel.
 */
package app.dice.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BetCancelListener extends ClickListener {
    final SicBoPanel owner;

    BetCancelListener(SicBoPanel sicBoPanel) {
        this.owner = sicBoPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        BetFields.cancel(owner);
    }
}
