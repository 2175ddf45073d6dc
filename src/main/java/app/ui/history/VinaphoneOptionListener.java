/*
 * Click handler for one carrier option in the recharge screen's dialog. It stores the carrier that
 * later card clicks read, shows its name in the label and hides the dialog.
 */
package app.ui.history;

import app.game.Strings;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Chooses Vinaphone for the card form.
 */
class VinaphoneOptionListener extends ClickListener {
    final CardRechargeScreen owner;

    VinaphoneOptionListener(CardRechargeScreen cardRechargeScreen) {
        this.owner = cardRechargeScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.selectedCarrier = GoldDeal.VINAPHONE;
        owner.phoneLabel.setText(Strings.vinaphone());
        owner.dialog.hide();
    }
}
