package app.game.maubinh;

import app.game.base.context.AppContext;
import app.game.core.ui.screen.TableScreen;

/**
 * The Mậu Binh table.
 */
public class MauBinhScreen extends TableScreen {

    public MauBinhScreen(AppContext services) {
        super(services);
    }
}
