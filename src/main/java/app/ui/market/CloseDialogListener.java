/*
 * Click handler that hides its purchase dialog by calling hide. The dialog given at construction
 * is its only state.
 */
package app.ui.market;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseDialogListener extends ClickListener {
    final PurchaseDialog owner;

    CloseDialogListener(PurchaseDialog purchaseDialog) {
        this.owner = purchaseDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.hide();
    }
}
