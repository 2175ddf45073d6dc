/*
 * Mutable holder for five separate pieces of player data, each with a getter and a setter. Every
 * field is null until its setter runs, so callers must expect null for data that has not arrived.
 * A setter replaces the whole object rather than merging into it.
 */
package app.game.base.api.account;

import app.dice.core.api.repository.PlayRecord;

/**
 * The player's data beside the account itself.
 */
public class AccountRepository {
    private Profile profile;
    private PlayRecord record;
    private CardGroupData cardGroup;
    private AgentData agentData;
    private ProductGroupData productGroup;

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public PlayRecord getRecord() {
        return record;
    }

    public void setRecord(PlayRecord record) {
        this.record = record;
    }

    public CardGroupData getCardGroup() {
        return cardGroup;
    }

    public void setCardGroup(CardGroupData cardGroup) {
        this.cardGroup = cardGroup;
    }

    public AgentData getAgentData() {
        return agentData;
    }

    public void setAgentData(AgentData agentData) {
        this.agentData = agentData;
    }

    public ProductGroupData getProductGroup() {
        return productGroup;
    }

    public void setProductGroup(ProductGroupData productGroup) {
        this.productGroup = productGroup;
    }
}
