/*
 * Click handler for one face value in the top-up panel's dialog: it shows the value, fills the
 * price field from the panel's price map and closes the dialog.
 */
package app.ui.history;

import app.ui.input.CardInputField;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Chooses the face value and shows its sale price.
 */
class SelectAmountListener extends ClickListener {
    final TopUpPanel owner;
    final Integer key;

    SelectAmountListener(TopUpPanel topUpPanel, Integer key) {
        this.owner = topUpPanel;
        this.key = key;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // SubmitListener later finds the chosen value by matching this text against formatted
        // keys, so both must use the same textService formatting. The panel's textField must be a
        // CardInputField for the cast below, which puts its caption before the price.
        owner.amountLabel.setText(owner.textService.format(key));
        ((CardInputField) owner.textField).setValue(owner.textService.format(owner.priceMap.get(key)));
        owner.dialog.hide();
    }
}
