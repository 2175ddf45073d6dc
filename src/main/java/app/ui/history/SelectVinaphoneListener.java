/*
 * Click handler for a carrier option in the top-up panel. It sets selectedProvider, which
 * SubmitListener sends with the exchange, shows the carrier's name in the prompt label and then
 * hides the dialog.
 */
package app.ui.history;

import app.game.Strings;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Chooses Vinaphone for the exchanged card.
 */
class SelectVinaphoneListener extends ClickListener {
    final TopUpPanel owner;

    SelectVinaphoneListener(TopUpPanel topUpPanel) {
        this.owner = topUpPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.selectedProvider = GoldDeal.VINAPHONE;
        owner.promptLabel.setText(Strings.vinaphone());
        owner.dialog.hide();
    }
}
