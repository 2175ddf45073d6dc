/*
 * An immutable pair of ints, price and amount, set once in the constructor and only read
 * afterwards.
 */
package app.core.data.recharge;

/**
 * One row of a price table: an amount of money and the gold it stands for.
 */
public class CardTransaction {
    private final int price;
    private final int amount;

    public CardTransaction(int price, int amount) {
        this.price = price;
        this.amount = amount;
    }

    public int getPrice() {
        return price;
    }

    public int getAmount() {
        return amount;
    }
}
