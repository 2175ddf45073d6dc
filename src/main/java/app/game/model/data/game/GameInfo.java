/*
 * Wraps the GameType of one game the server offers.
 */
package app.game.model.data.game;

import app.game.model.GameType;

public class GameInfo {
    private final GameType gameType;

    public GameInfo(GameType gameType) {
        this.gameType = gameType;
    }

    public GameType getGameType() {
        return gameType;
    }
}
