/*
 * Click handler that switches its recharge screen to the card-payment offers through
 * showVisaLayout. The screen reference is its only state.
 */
package app.ui.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Shows the Visa offers.
 */
class VisaTabListener extends ClickListener {
    final CardRechargeScreen owner;

    VisaTabListener(CardRechargeScreen cardRechargeScreen) {
        this.owner = cardRechargeScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.showVisaLayout();
    }
}
