package app.game.core.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The bottom layer of the stage that holds the current screen's root; dialogs and overlays are
 * added to the stage above it.
 */
public class ScreenLayer extends Group {
}
