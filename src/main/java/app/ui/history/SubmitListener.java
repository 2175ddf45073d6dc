/*
 * Click handler that turns the face-value label's text back into a key of the panel's price map,
 * then requests the exchange for that key with the selected carrier.
 */
package app.ui.history;

import app.game.Injector;
import app.game.core.ui.overlay.Toaster;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Exchanges gold for a card of the chosen face value and carrier.
 */
class SubmitListener extends ClickListener {
    final TopUpPanel owner;

    SubmitListener(TopUpPanel topUpPanel) {
        this.owner = topUpPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Each key is formatted and compared with the label. If key 50000 formats to the label's
        // text, exchangeCard(50000, provider) runs and the loop stops.
        for (Integer faceValue : owner.priceMap.keySet()) {
            if (owner.textService.format(faceValue).contentEquals(owner.amountLabel.getText())) {
                owner.modelService.exchangeCard(faceValue, owner.selectedProvider);
                return;
            }
        }
        // Reached only when no key matches, such as before any face value was chosen.
        Injector.getInstance().get(Toaster.class).show("Hãy chọn mệnh giá.", 2);
    }
}
