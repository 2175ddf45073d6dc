/*
 * Reuses LiengScreen as it stands, passing the service registry to it and adding no behavior of
 * its own.
 */
package app.game.bacay.view.screen;

import app.game.base.context.AppContext;
import app.game.lieng.LiengScreen;

/**
 * The Ba Cây table, played on the three-card table of Liêng.
 */
public class BaCayScreen extends LiengScreen {

    public BaCayScreen(AppContext services) {
        super(services);
    }
}
