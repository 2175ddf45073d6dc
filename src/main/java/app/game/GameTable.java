/*
 * Holds the TableInfo it was constructed with and adds no behavior of its own.
 */
package app.game;

import app.game.core.net.lobby.TableInfo;

/**
 * The table a seat panel plays at.
 */
public class GameTable {
    private final TableInfo info;

    public GameTable(TableInfo info) {
        this.info = info;
    }
}
