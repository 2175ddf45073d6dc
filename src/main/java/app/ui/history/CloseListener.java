/*
 * Shows the lobby through the LobbyController fetched from the injector at the moment of the
 * touch; the panel passed in is only stored.
 */
package app.ui.history;

import app.game.Injector;
import app.game.model.logic.LobbyController;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Leaves the market for the lobby.
 */
class CloseListener extends ClickListener {
    final TopUpPanel owner;

    CloseListener(TopUpPanel topUpPanel) {
        this.owner = topUpPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Injector.getInstance().get(LobbyController.class).show();
    }
}
