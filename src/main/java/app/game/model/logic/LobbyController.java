/*
 * Switches screens through the context's Navigator, and looks up the lobby screen from the same
 * context on every show call instead of holding on to it.
 */
package app.game.model.logic;

import app.game.base.context.AppContext;
import app.game.core.ui.screen.Navigator;
import app.ui.lobby.LobbyScreen;

/**
 * Takes the player back to the lobby.
 */
public class LobbyController {
    private final AppContext services;

    public LobbyController(AppContext services) {
        this.services = services;
    }

    public void show() {
        services.get(Navigator.class).show(services.get(LobbyScreen.class));
    }
}
