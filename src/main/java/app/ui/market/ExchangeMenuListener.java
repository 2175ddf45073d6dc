/*
 * Click handler for the market's exchange button. It asks the market screen to open the exchange
 * panel in place of the menu.
 */
package app.ui.market;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExchangeMenuListener extends ClickListener {
    final MarketScreen owner;

    ExchangeMenuListener(MarketScreen marketScreen) {
        this.owner = marketScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.showExchange();
    }
}
