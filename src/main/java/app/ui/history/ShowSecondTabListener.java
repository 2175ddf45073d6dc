/*
 * Click handler that switches its top-up panel to the second tab through showSecondTab. It holds
 * only the panel given at construction.
 */
package app.ui.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Shows the products.
 */
class ShowSecondTabListener extends ClickListener {
    final TopUpPanel owner;

    ShowSecondTabListener(TopUpPanel topUpPanel) {
        this.owner = topUpPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.showSecondTab();
    }
}
