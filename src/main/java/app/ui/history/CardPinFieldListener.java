/*
 * Behaves exactly like CardNumberFieldListener, with its touch handling unchanged.
 */
package app.ui.history;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * The PIN field does as the serial field does.
 */
class CardPinFieldListener extends CardNumberFieldListener {

    CardPinFieldListener(CardRechargeScreen cardRechargeScreen, TextField.TextFieldStyle style, TextField field) {
        super(cardRechargeScreen, style, field);
    }
}
