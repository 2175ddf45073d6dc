package app.game.core.net.lobby;

import app.game.model.message.Message;

/**
 * The player's new password is in force.
 */
public class PasswordChangedMessage extends Message {
}
