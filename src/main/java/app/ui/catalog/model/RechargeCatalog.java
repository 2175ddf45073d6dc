/*
 * Turns market actions into GameServer requests. The server is looked up from the app context on
 * every call, so nothing is held between calls.
 */
package app.ui.catalog.model;

import app.game.base.context.AppContext;
import app.game.core.net.GameServer;
import app.ui.history.GoldDeal;

/**
 * The market's requests: top-ups and purchases go to billing, exchanges and products are paid in
 * gold.
 */
public class RechargeCatalog {
    private final AppContext services;

    public RechargeCatalog(AppContext services) {
        this.services = services;
    }

    /**
     * Only the carrier's id is sent. A null carrier throws before any request is made.
     */
    public void rechargeCard(GoldDeal carrier, String serial, String pin) {
        services.get(GameServer.class).rechargeCard(carrier.getId(), serial, pin);
    }

    public void purchase(String content) {
        services.get(GameServer.class).purchase(content);
    }

    public void exchangeCard(int faceValue, GoldDeal carrier) {
        services.get(GameServer.class).exchangeCard(faceValue, carrier.getId());
    }

    public void buyProduct(String name, long price) {
        services.get(GameServer.class).buyProduct(name, price);
    }
}
