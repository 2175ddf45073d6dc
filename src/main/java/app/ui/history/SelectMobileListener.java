/*
 * Click handler for a carrier option in the top-up panel. It sets the panel's selectedProvider,
 * which SubmitListener sends with the exchange, updates the prompt label and hides the dialog.
 */
package app.ui.history;

import app.game.Strings;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Chooses Mobiphone for the exchanged card.
 */
class SelectMobileListener extends ClickListener {
    final TopUpPanel owner;

    SelectMobileListener(TopUpPanel topUpPanel) {
        this.owner = topUpPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.selectedProvider = GoldDeal.MOBILEPHONE;
        owner.promptLabel.setText(Strings.mobiphone());
        owner.dialog.hide();
    }
}
