/*
 * Switches a card form field to white text on its first touch, and every later touch sets the same
 * style again.
 */
package app.ui.history;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Once touched, the card form field shows what is typed in the form's white.
 */
class CardNumberFieldListener extends ClickListener {
    final CardRechargeScreen owner;
    final TextField.TextFieldStyle style;
    final TextField field;

    CardNumberFieldListener(CardRechargeScreen cardRechargeScreen, TextField.TextFieldStyle style, TextField field) {
        this.owner = cardRechargeScreen;
        this.style = style;
        this.field = field;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The style is changed in place and then set again so the field redraws with it; any other
        // field that shares this style object turns white too.
        style.fontColor = Color.WHITE;
        field.setStyle(style);
    }
}
