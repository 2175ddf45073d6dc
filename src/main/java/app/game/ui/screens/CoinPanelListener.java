/*
 * Opens the market when the coin panel is clicked. It reaches the Navigator and the MarketScreen
 * through the owning panel's services field, so every click uses that panel's context.
 */
package app.game.ui.screens;

import app.game.core.ui.screen.Navigator;
import app.ui.market.MarketScreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CoinPanelListener extends ClickListener {
    final CoinPanel owner;

    CoinPanelListener(CoinPanel coinPanel) {
        this.owner = coinPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.services.get(Navigator.class).show(owner.services.get(MarketScreen.class));
    }
}
