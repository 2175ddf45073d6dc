/*
 * Rebuilds its buttons from the GameList held in ApiModule each time reload runs. Each button gets
 * a listener that selects its game and joins a table.
 */
package app.ui.lobby;

import app.game.base.api.ApiModule;
import app.game.base.context.AppContext;
import app.game.model.data.game.GameInfo;
import app.game.model.data.game.GameList;
import app.ui.assets.AppAssets;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * The games the server offers, four to a row; choosing one asks the server for a table.
 */
public class GameListPanel extends Table {
    private static final int COLUMNS = 4;
    final AppContext services;

    public GameListPanel(AppContext services, float width, float height) {
        this.services = services;
        setSize(width, height);
    }

    /**
     * Lists the games again from the last list the server sent.
     */
    public void reload() {
        // Clearing first removes old buttons and cells, so reloads never duplicate. If no list is
        // stored yet, the panel stays empty.
        clear();
        GameList games = services.get(ApiModule.class).get(GameList.class);
        if (games == null) {
            return;
        }
        AppAssets assets = services.get(AppAssets.class);
        for (GameInfo game : games.getGames()) {
            TextButton button = new TextButton(game.getGameType().getTitle(), assets.getButtonStyle());
            button.addListener(new GameItemListener(this, game));
            add(button).size(220, 120).pad(10);
            // Cells are counted after each add, so the 4th, 8th and 12th buttons end a row. With 6
            // games the rows hold 4 and 2.
            if (getCells().size % COLUMNS == 0) {
                row();
            }
        }
    }
}
