/*
 * Immutable code and gold amount; nothing here reads the characters of the code, so its format is
 * left to callers.
 */
package app.core.data.recharge;

/**
 * A phone card on sale for gold; the second character of its code names its denomination.
 */
public class PhoneCardItem {
    private final String code;
    private final int amount;

    public PhoneCardItem(String code, int amount) {
        this.code = code;
        this.amount = amount;
    }

    public String getCode() {
        return code;
    }

    public int getAmount() {
        return amount;
    }
}
