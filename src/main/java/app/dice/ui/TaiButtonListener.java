/*
 * Click handler that calls BetFields.open with the owning panel and the value 1; XiuButtonListener
 * makes the same call with 2.
 */
package app.dice.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TaiButtonListener extends ClickListener {
    final SicBoPanel owner;

    TaiButtonListener(SicBoPanel sicBoPanel) {
        this.owner = sicBoPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        BetFields.open(owner, 1);
    }
}
