/*
 * Immutable carrier of the TableInfo for the table the server seated the player at.
 */
package app.game.core.net.lobby;

import app.game.model.message.Message;

/**
 * The player now sits at this table.
 */
public class JoinTableMessage extends Message {
    private final TableInfo tableInfo;

    public JoinTableMessage(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }
}
