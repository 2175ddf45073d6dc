/*
 * Immutable bundle of everything the market shows in one message, matching the parts
 * GameServer.requestMarket asks for. The constructor stores each reference as given and the
 * getters return the same objects, so a reader that changes one changes it for every other holder
 * of this message. The boolean is the only primitive part. The others may be whatever objects the
 * sender passed, including null, since nothing here checks them.
 */
package app.game.core.net.market;

import app.core.data.recharge.RechargeRepository;
import app.game.base.api.account.AgentData;
import app.game.base.api.account.CardGroupData;
import app.game.base.api.account.ProductGroupData;
import app.game.model.data.user.CardList;
import app.game.model.data.user.RankingData;
import app.game.model.message.Message;

/**
 * What the market shows: the top-up offers, whether phone cards come grouped by carrier, the
 * exchange price list, the products, the agents, the ranking and the player's exchanged cards.
 */
public class MarketDataMessage extends Message {
    private final RechargeRepository recharge;
    /**
     * Read through isGroupedPhoneCards and fixed once the message is built.
     */
    private final boolean groupedPhoneCards;
    private final CardGroupData cardGroup;
    private final ProductGroupData products;
    private final AgentData agents;
    private final RankingData ranking;
    private final CardList history;

    public MarketDataMessage(RechargeRepository recharge, boolean groupedPhoneCards, CardGroupData cardGroup,
                             ProductGroupData products, AgentData agents, RankingData ranking, CardList history) {
        this.recharge = recharge;
        this.groupedPhoneCards = groupedPhoneCards;
        this.cardGroup = cardGroup;
        this.products = products;
        this.agents = agents;
        this.ranking = ranking;
        this.history = history;
    }

    public RechargeRepository getRecharge() {
        return recharge;
    }

    public boolean isGroupedPhoneCards() {
        return groupedPhoneCards;
    }

    public CardGroupData getCardGroup() {
        return cardGroup;
    }

    public ProductGroupData getProducts() {
        return products;
    }

    public AgentData getAgents() {
        return agents;
    }

    public RankingData getRanking() {
        return ranking;
    }

    public CardList getHistory() {
        return history;
    }
}
