/*
 * Holds the list it was given without copying it, so changes the caller makes show through
 * getTransactions.
 */
package app.core.data.recharge;

import java.util.List;

/**
 * The card top-up rates.
 */
public class CardTransactionList {
    private final List<CardTransaction> transactions;

    public CardTransactionList(List<CardTransaction> transactions) {
        this.transactions = transactions;
    }

    public List<CardTransaction> getTransactions() {
        return transactions;
    }
}
