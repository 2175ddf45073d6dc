/*
 * Click handler for the market screen's back control: it cancels the screen's refresh task, closes
 * the screen, then shows the lobby controller taken from the screen's registry.
 */
package app.ui.market;

import app.game.model.logic.LobbyController;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackClickListener extends ClickListener {
    final MarketScreen owner;

    BackClickListener(MarketScreen marketScreen) {
        this.owner = marketScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.refreshTask.cancel();
        owner.close();
        owner.registry.get(LobbyController.class).show();
    }
}
