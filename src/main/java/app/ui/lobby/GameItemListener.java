/*
 * Click handler for one game button. It stores that game as the current GameInfo in ApiModule,
 * shows the loading overlay, then asks the server to join a table of the game's type.
 */
package app.ui.lobby;

import app.game.base.api.ApiModule;
import app.game.core.net.GameServer;
import app.game.core.ui.overlay.LoadingOverlay;
import app.game.model.data.game.GameInfo;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Makes the game the current one and asks the server for a table of it.
 */
class GameItemListener extends ClickListener {
    final GameListPanel owner;
    final GameInfo game;

    GameItemListener(GameListPanel gameListPanel, GameInfo game) {
        this.owner = gameListPanel;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Stored first, so the current game is already set when the join request goes out.
        owner.services.get(ApiModule.class).put(GameInfo.class, game);
        owner.services.get(LoadingOverlay.class).show(5);
        owner.services.get(GameServer.class).joinTable(game.getGameType().getId(), 0);
    }
}
