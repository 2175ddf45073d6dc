/*
 * Immutable holder of a single state code, set once; code 3 is the only value given a meaning
 * here.
 */
package app.game.core.net.server.response;

import app.game.model.message.Message;

/**
 * The state of the player's game changed; code 3 is the end of a game.
 */
public class GameStateMessage extends Message {
    private final int code;

    public GameStateMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
