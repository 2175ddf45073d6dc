/*
 * Immutable refusal: text is the reason to show, while the boxed type may be null when no
 * particular prompt is asked for.
 */
package app.game.core.net.server.response;

import app.game.model.message.Message;

/**
 * A request the server refused, with the reason to show; the type, when set, asks for a
 * particular prompt.
 */
public class ErrorMessage extends Message {
    private final String text;
    private final Integer type;

    public ErrorMessage(String text, Integer type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public Integer getType() {
        return type;
    }
}
