/*
 * A touch on the card tab calls showCardLayout on the recharge screen; the listener keeps no state
 * of its own.
 */
package app.ui.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Shows the card rates and the card form.
 */
class CardTabListener extends ClickListener {
    final CardRechargeScreen owner;

    CardTabListener(CardRechargeScreen cardRechargeScreen) {
        this.owner = cardRechargeScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.showCardLayout();
    }
}
