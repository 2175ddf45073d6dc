/*
 * Wraps the offered games, and returns the same list object it was built with.
 */
package app.game.model.data.game;

import java.util.List;

/**
 * The games the server offers, in the order the lobby lists them.
 */
public class GameList {
    private final List<GameInfo> games;

    public GameList(List<GameInfo> games) {
        this.games = games;
    }

    public List<GameInfo> getGames() {
        return games;
    }
}
