/*
 * Creates game list panels that share one AppContext. The width leaves 290 units of the stage, so
 * 1280 gives 990, and the height is fixed at 420.
 */
package app.ui.lobby;

import app.game.base.context.AppContext;

public class GameListFactory {
    private final AppContext services;

    public GameListFactory(AppContext services) {
        this.services = services;
    }

    /**
     * A list sized for a stage of the given size.
     */
    public GameListPanel create(float stageWidth, float stageHeight) {
        return new GameListPanel(services, stageWidth - 290, 420);
    }
}
