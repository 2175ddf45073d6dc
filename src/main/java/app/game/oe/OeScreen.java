/*
 * A TableScreen subclass with no behavior of its own; everything comes from the parent.
 */
package app.game.oe;

import app.game.base.context.AppContext;
import app.game.core.ui.screen.TableScreen;

/**
 * The Xóc Đĩa table.
 */
public class OeScreen extends TableScreen {

    public OeScreen(AppContext services) {
        super(services);
    }
}
