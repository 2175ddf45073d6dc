/*
 * Immutable holder of the full mail list; the list reference is stored and returned as given, not
 * copied.
 */
package app.game.core.net.lobby;

import app.game.model.data.user.MailItem;
import app.game.model.message.Message;

import java.util.List;

/**
 * The player's whole mailbox.
 */
public class MailListMessage extends Message {
    private final List<MailItem> mails;

    public MailListMessage(List<MailItem> mails) {
        this.mails = mails;
    }

    public List<MailItem> getMails() {
        return mails;
    }
}
