/*
 * Click handler that switches its top-up panel to the main tab through showMainTab. It holds only
 * the panel given at construction.
 */
package app.ui.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Shows the price list and the exchange form.
 */
class ShowMainTabListener extends ClickListener {
    final TopUpPanel owner;

    ShowMainTabListener(TopUpPanel topUpPanel) {
        this.owner = topUpPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.showMainTab();
    }
}
