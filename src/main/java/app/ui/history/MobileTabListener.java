/*
 * Click handler that switches its recharge screen to the phone-card layout through
 * showPhoneLayout; the screen reference is its only state.
 */
package app.ui.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Shows the phone cards.
 */
class MobileTabListener extends ClickListener {
    final CardRechargeScreen owner;

    MobileTabListener(CardRechargeScreen cardRechargeScreen) {
        this.owner = cardRechargeScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.showPhoneLayout();
    }
}
