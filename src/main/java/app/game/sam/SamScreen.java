/*
 * A TableScreen subclass that only passes the context on to its parent.
 */
package app.game.sam;

import app.game.base.context.AppContext;
import app.game.core.ui.screen.TableScreen;

/**
 * The Sâm table.
 */
public class SamScreen extends TableScreen {

    public SamScreen(AppContext services) {
        super(services);
    }
}
