/*
 * Immutable holder of one alert text, set once at construction, kept apart from PopupMessage's
 * information text.
 */
package app.game.core.net.server.response;

import app.game.model.message.Message;

/**
 * Text the player must acknowledge.
 */
public class AlertMessage extends Message {
    private final String text;

    public AlertMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
