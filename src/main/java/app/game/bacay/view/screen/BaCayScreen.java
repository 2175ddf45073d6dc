package app.game.bacay.view.screen;

import app.game.base.context.AppContext;
import app.game.core.ui.screen.TableScreen;

/**
 * The Ba Cây table.
 */
public class BaCayScreen extends TableScreen {

    public BaCayScreen(AppContext services) {
        super(services);
    }
}
