/*
 * Click handler that asks its owning top-up panel to open the carrier dialog. The panel, set once
 * at construction, is its only state.
 */
package app.ui.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the carrier choice.
 */
class EditOtherListener extends ClickListener {
    final TopUpPanel owner;

    EditOtherListener(TopUpPanel topUpPanel) {
        this.owner = topUpPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.showPaymentDialog();
    }
}
