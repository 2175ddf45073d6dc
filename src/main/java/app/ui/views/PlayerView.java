package app.ui.views;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The player's own place at the table, which the seat panel keeps for the screen.
 */
public class PlayerView extends Group {
}
