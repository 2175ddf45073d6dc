/*
 * Immutable; price and amount are boxed Longs, so either may be null, and unboxing a null one
 * would throw.
 */
package app.core.data.recharge;

/**
 * One denomination of a phone card group: its code, its price and the gold it gives.
 */
public class PhoneCardOption {
    private final String code;
    /**
     * Long rather than CardTransaction's int, so values above the int range fit.
     */
    private final Long price;
    private final Long amount;

    public PhoneCardOption(String code, Long price, Long amount) {
        this.code = code;
        this.price = price;
        this.amount = amount;
    }

    public String getCode() {
        return code;
    }

    public Long getPrice() {
        return price;
    }

    public Long getAmount() {
        return amount;
    }
}
