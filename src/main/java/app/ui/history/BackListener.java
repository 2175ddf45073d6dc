/*
 * Closes the market screen, which is fetched from the injector at the moment of the touch,
 * whichever panel the listener was built for.
 */
package app.ui.history;

import app.game.Injector;
import app.ui.market.MarketScreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Leaves a market panel for the market's menu.
 */
class BackListener extends ClickListener {
    final Table owner;

    BackListener(Table panel) {
        this.owner = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Injector.getInstance().get(MarketScreen.class).close();
    }
}
