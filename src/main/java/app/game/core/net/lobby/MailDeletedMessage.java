/*
 * Immutable confirmation carrying only the id, the same long id that GameServer.deleteMail takes.
 */
package app.game.core.net.lobby;

import app.game.model.message.Message;

/**
 * The server deleted the mail with this id.
 */
public class MailDeletedMessage extends Message {
    private final long mailId;

    public MailDeletedMessage(long mailId) {
        this.mailId = mailId;
    }

    public long getMailId() {
        return mailId;
    }
}
