package app.game.phom.view.screen;

import app.game.base.context.AppContext;
import app.game.core.ui.screen.TableScreen;

/**
 * The Phỏm table.
 */
public class PhomScreen extends TableScreen {

    public PhomScreen(AppContext services) {
        super(services);
    }
}
