package app.game.oe.view;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * A Xóc Đĩa popup; the lobby closes it with its dialogs.
 */
public class OeDialog extends Table {
}
