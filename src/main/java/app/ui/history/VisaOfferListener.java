/*
 * Click handler bound to one card-payment offer. A click asks the screen's presenter to open the
 * purchase dialog for that offer, whose text is built from the offer's price and gold.
 */
package app.ui.history;

import app.core.data.recharge.VisaOffer;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the purchase of the Visa offer.
 */
class VisaOfferListener extends ClickListener {
    final CardRechargeScreen owner;
    final VisaOffer offer;

    VisaOfferListener(CardRechargeScreen cardRechargeScreen, VisaOffer offer) {
        this.owner = cardRechargeScreen;
        this.offer = offer;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.presenter.showVisaOffer(offer);
    }
}
