/*
 * Holds the table data for the player's seat; setData replaces it, and passing null clears it.
 */
package app.game.ui.screens.market;

import app.game.model.data.user.TableData;

/**
 * The data of the table the player sits at, cleared when the connection is lost.
 */
public class TableState {
    private TableData data;

    public void setData(TableData data) {
        this.data = data;
    }
}
