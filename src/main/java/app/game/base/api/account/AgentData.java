/*
 * Stores the given list by reference and returns that same list, so changes made through either
 * side are shared.
 */
package app.game.base.api.account;

import java.util.List;

/**
 * The agents the player can trade gold with.
 */
public class AgentData {
    private final List<Account> accounts;

    public AgentData(List<Account> accounts) {
        this.accounts = accounts;
    }

    public List<Account> getAccounts() {
        return accounts;
    }
}
