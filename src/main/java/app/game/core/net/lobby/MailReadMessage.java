/*
 * Immutable confirmation carrying only the mail id, the same long id that GameServer.readMail
 * takes.
 */
package app.game.core.net.lobby;

import app.game.model.message.Message;

/**
 * The server marked the mail with this id read.
 */
public class MailReadMessage extends Message {
    private final long mailId;

    public MailReadMessage(long mailId) {
        this.mailId = mailId;
    }

    public long getMailId() {
        return mailId;
    }
}
