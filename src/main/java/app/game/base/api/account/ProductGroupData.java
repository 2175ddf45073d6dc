/*
 * Holds the product names by reference; getItems returns the same list it was given, not a copy.
 */
package app.game.base.api.account;

import java.util.List;

/**
 * The products that gold can be exchanged for, by name.
 */
public class ProductGroupData {
    private final List<String> items;

    public ProductGroupData(List<String> items) {
        this.items = items;
    }

    public List<String> getItems() {
        return items;
    }
}
