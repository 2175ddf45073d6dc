/*
 * Click handler bound to one phone-card item and a promotion text; a click hands them, with the
 * screen's current carrier, to the presenter, which opens the SMS purchase dialog.
 */
package app.ui.history;

import app.core.data.recharge.PhoneCardItem;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the purchase of the phone card by SMS.
 */
class PhoneCardListener extends ClickListener {
    final CardRechargeScreen owner;
    final String promotion;
    final PhoneCardItem card;

    PhoneCardListener(CardRechargeScreen cardRechargeScreen, String promotion, PhoneCardItem card) {
        this.owner = cardRechargeScreen;
        this.promotion = promotion;
        this.card = card;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The card code comes from the item and the carrier from the screen at click time, not at
        // construction.
        owner.presenter.showPhoneCard(promotion, card.getCode(), owner.selectedCarrier);
    }
}
