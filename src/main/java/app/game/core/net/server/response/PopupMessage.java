/*
 * Wraps one popup text, set once in the constructor with no null check and returned unchanged by
 * getData.
 */
package app.game.core.net.server.response;

import app.game.model.message.Message;

/**
 * Text for the information popup.
 */
public class PopupMessage extends Message {
    private final String data;

    public PopupMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
