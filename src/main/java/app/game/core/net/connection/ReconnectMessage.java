/*
 * Immutable answer to GameServer.reconnect; the flag is fixed at construction and only read
 * through isReconnect.
 */
package app.game.core.net.connection;

import app.game.model.message.Message;

/**
 * The connection came back; when reconnect is set the client logs in again.
 */
public class ReconnectMessage extends Message {
    private final boolean reconnect;

    public ReconnectMessage(boolean reconnect) {
        this.reconnect = reconnect;
    }

    public boolean isReconnect() {
        return reconnect;
    }
}
