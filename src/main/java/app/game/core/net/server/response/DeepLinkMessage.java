package app.game.core.net.server.response;

import app.game.model.message.Message;

/**
 * The server sends the player to a link.
 */
public class DeepLinkMessage extends Message {
}
