/*
 * Click handler for the number pad's agree key: every click passes the owning panel to
 * BetFields.submit, which does the work.
 */
package app.dice.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NumberPadAgreeListener extends ClickListener {
    final SicBoPanel owner;

    NumberPadAgreeListener(SicBoPanel sicBoPanel) {
        this.owner = sicBoPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        BetFields.submit(owner);
    }
}
