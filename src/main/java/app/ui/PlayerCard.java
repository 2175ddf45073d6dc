package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * A popup card with another player's details; the lobby closes it with its other popups.
 */
public class PlayerCard extends Table {
}
