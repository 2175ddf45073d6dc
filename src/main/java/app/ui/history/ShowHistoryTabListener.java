/*
 * Click handler that switches its top-up panel to the history tab through showHistoryTab. It holds
 * only the panel given at construction.
 */
package app.ui.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Shows the exchange history.
 */
class ShowHistoryTabListener extends ClickListener {
    final TopUpPanel owner;

    ShowHistoryTabListener(TopUpPanel topUpPanel) {
        this.owner = topUpPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.showHistoryTab();
    }
}
