package app.game.ui.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * A popup over the lobby that is not a dialog; the lobby closes it with its dialogs.
 */
public class LobbyPopup extends Table {
}
