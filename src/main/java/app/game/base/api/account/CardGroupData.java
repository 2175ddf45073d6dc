/*
 * Wraps the price list by reference: getTransactions returns the very list passed in, so any
 * change made to it is seen by every holder of this object.
 */
package app.game.base.api.account;

import app.core.data.recharge.CardTransaction;
import java.util.List;

/**
 * The exchange price list: each row a card's face value and its sale price in gold.
 */
public class CardGroupData {
    private final List<CardTransaction> transactions;

    public CardGroupData(List<CardTransaction> transactions) {
        this.transactions = transactions;
    }

    public List<CardTransaction> getTransactions() {
        return transactions;
    }
}
