/*
 * Click handler that asks its owning top-up panel to open the face-value dialog. The panel
 * reference, set at construction, is its only state.
 */
package app.ui.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the face value choice.
 */
class EditAmountListener extends ClickListener {
    final TopUpPanel owner;

    EditAmountListener(TopUpPanel topUpPanel) {
        this.owner = topUpPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.showTopUpDialog();
    }
}
