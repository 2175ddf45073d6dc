package app.game.lieng;

import app.game.base.context.AppContext;
import app.game.core.ui.screen.TableScreen;

/**
 * The Liêng table.
 */
public class LiengScreen extends TableScreen {

    public LiengScreen(AppContext services) {
        super(services);
    }
}
