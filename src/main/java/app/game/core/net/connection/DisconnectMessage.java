package app.game.core.net.connection;

import app.game.model.message.Message;

/**
 * The server closed the connection.
 */
public class DisconnectMessage extends Message {
}
