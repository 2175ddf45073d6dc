/*
 * One TableScreen subclass serves both variants; it adds nothing beyond passing the context up.
 */
package app.game.tlmn;

import app.game.base.context.AppContext;
import app.game.core.ui.screen.TableScreen;

/**
 * The Tiến lên table, counting or not counting cards (TLMN and TLDL).
 */
public class TlmnScreen extends TableScreen {

    public TlmnScreen(AppContext services) {
        super(services);
    }
}
