/*
 * A plain Table whose close call detaches it from its parent through remove.
 */
package app.game.oe.view;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * A Xóc Đĩa panel over the lobby.
 */
public class OePanel extends Table {

    public void close() {
        remove();
    }
}
