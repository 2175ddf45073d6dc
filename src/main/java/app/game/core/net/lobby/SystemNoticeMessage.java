/*
 * Immutable holder of the notice text, which NoticeHandler.handle shows as the popup's single
 * line.
 */
package app.game.core.net.lobby;

import app.game.model.message.Message;

/**
 * A notice from the server to every player.
 */
public class SystemNoticeMessage extends Message {
    private final String text;

    public SystemNoticeMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
