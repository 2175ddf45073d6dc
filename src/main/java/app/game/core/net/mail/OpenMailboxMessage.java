package app.game.core.net.mail;

import app.game.model.message.Message;

/**
 * Asks the client to show the mailbox.
 */
public class OpenMailboxMessage extends Message {
}
