/*
 * Builds CoinPanels that share the factory's context, so callers supply only a width and a height.
 */
package app.game.ui.screens;

import app.game.base.context.AppContext;

public class CoinPanelFactory {
    private final AppContext services;

    public CoinPanelFactory(AppContext services) {
        this.services = services;
    }

    public CoinPanel create(float width, float height) {
        return new CoinPanel(services, width, height);
    }
}
