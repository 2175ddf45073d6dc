package app.game.model.data.user;

/**
 * The state of the table the player sits at.
 */
public class TableData {
}
