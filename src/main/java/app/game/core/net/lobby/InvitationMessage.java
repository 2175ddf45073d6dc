/*
 * Immutable pair of the inviter's name and the invited table; InviteHandler.handle takes the same
 * two values to build its popup.
 */
package app.game.core.net.lobby;

import app.game.model.message.Message;

/**
 * Another player invites the player to a table.
 */
public class InvitationMessage extends Message {
    private final String from;
    private final TableInfo data;

    public InvitationMessage(String from, TableInfo data) {
        this.from = from;
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public TableInfo getData() {
        return data;
    }
}
