/*
 * Immutable name, price and gold, set once; price and gold are ints, so each is capped at
 * Integer.MAX_VALUE.
 */
package app.core.data.recharge;

/**
 * A Visa purchase: its name, its price in VND and the gold it gives.
 */
public class VisaOffer {
    private final String name;
    private final int price;
    private final int gold;

    public VisaOffer(String name, int price, int gold) {
        this.name = name;
        this.price = price;
        this.gold = gold;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getGold() {
        return gold;
    }
}
