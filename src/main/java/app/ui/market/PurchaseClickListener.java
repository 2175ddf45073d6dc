/*
 * Click handler for the dialog's confirm button. It sends the current text of the dialog's body
 * field to the catalog's purchase call, then hides the dialog.
 */
package app.ui.market;

import app.ui.catalog.model.RechargeCatalog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Sends the dialog's purchase to billing and closes the dialog.
 */
class PurchaseClickListener extends ClickListener {
    final PurchaseDialog owner;
    final RechargeCatalog catalog;

    PurchaseClickListener(PurchaseDialog purchaseDialog, RechargeCatalog catalog) {
        this.owner = purchaseDialog;
        this.catalog = catalog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The text is read at click time, so it matches the content last set on the dialog.
        catalog.purchase(owner.bodyField.getText());
        owner.hide();
    }
}
