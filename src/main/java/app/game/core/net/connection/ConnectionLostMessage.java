package app.game.core.net.connection;

import app.game.model.message.Message;

/**
 * The connection to the server dropped.
 */
public class ConnectionLostMessage extends Message {
}
