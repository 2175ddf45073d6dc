package app.game.core.net.lobby;

import app.game.model.message.Message;

/**
 * A mail the player wrote was delivered.
 */
public class MailSentMessage extends Message {
}
