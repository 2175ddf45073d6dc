package app.game.model.message;

/**
 * Base of everything the game server sends to the client.
 */
public abstract class Message {
}
