/*
 * Click handler for one carrier option in the recharge screen's dialog: it stores the carrier,
 * shows its name in the screen's label and hides the dialog.
 */
package app.ui.history;

import app.game.Strings;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Chooses Mobiphone for the card form.
 */
class MobiphoneOptionListener extends ClickListener {
    final CardRechargeScreen owner;

    MobiphoneOptionListener(CardRechargeScreen cardRechargeScreen) {
        this.owner = cardRechargeScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Phone-card and submit clicks read this field when they fire, so they use this choice.
        owner.selectedCarrier = GoldDeal.MOBILEPHONE;
        owner.phoneLabel.setText(Strings.mobiphone());
        owner.dialog.hide();
    }
}
