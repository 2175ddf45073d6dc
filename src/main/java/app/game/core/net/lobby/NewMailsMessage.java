/*
 * Holds only the added mails, unlike MailListMessage's whole mailbox; the list is stored and
 * returned as given, without a copy.
 */
package app.game.core.net.lobby;

import app.game.model.data.user.MailItem;
import app.game.model.message.Message;

import java.util.List;

/**
 * Mails that arrived since the mailbox was sent.
 */
public class NewMailsMessage extends Message {
    private final List<MailItem> mails;

    public NewMailsMessage(List<MailItem> mails) {
        this.mails = mails;
    }

    public List<MailItem> getMails() {
        return mails;
    }
}
