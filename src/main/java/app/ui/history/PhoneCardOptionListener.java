/*
 * Click handler like the item-based one but holding the card code as a plain string. A click
 * passes the promotion, the code and the screen's currently selected carrier to the presenter's
 * phone-card dialog.
 */
package app.ui.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the purchase of the carrier's phone card option by SMS.
 */
class PhoneCardOptionListener extends ClickListener {
    final CardRechargeScreen owner;
    final String cardCode;
    final String promotion;

    PhoneCardOptionListener(CardRechargeScreen cardRechargeScreen, String cardCode, String promotion) {
        this.owner = cardRechargeScreen;
        this.cardCode = cardCode;
        this.promotion = promotion;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.presenter.showPhoneCard(promotion, cardCode, owner.selectedCarrier);
    }
}
