/*
 * Click handler for the card form. It checks that both the serial and PIN fields hold text, then
 * passes them with the screen's selected carrier to the recharge catalog.
 */
package app.ui.history;

import app.game.Injector;
import app.game.core.ui.overlay.Toaster;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Sends the card to billing; a form with an empty field is refused here.
 */
class SubmitCardListener extends ClickListener {
    final CardRechargeScreen owner;
    final TextField number;
    final TextField pin;

    SubmitCardListener(CardRechargeScreen cardRechargeScreen, TextField number, TextField pin) {
        this.owner = cardRechargeScreen;
        this.number = number;
        this.pin = pin;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Only empty text is refused here; text made of spaces alone passes and is sent as it is.
        if (number.getText().isEmpty() || pin.getText().isEmpty()) {
            Injector.getInstance().get(Toaster.class).show("Hãy nhập số seri và mã thẻ.", 2);
            return;
        }
        // The carrier is read at click time, so the last option chosen in the dialog is the one
        // sent.
        owner.catalog.rechargeCard(owner.selectedCarrier, number.getText(), pin.getText());
    }
}
