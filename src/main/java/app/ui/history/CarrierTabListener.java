/*
 * A touch on the carrier tab calls showCarrierDialog on the recharge screen; the listener keeps no
 * state of its own.
 */
package app.ui.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the carrier choice of the card form.
 */
class CarrierTabListener extends ClickListener {
    final CardRechargeScreen owner;

    CarrierTabListener(CardRechargeScreen cardRechargeScreen) {
        this.owner = cardRechargeScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.showCarrierDialog();
    }
}
