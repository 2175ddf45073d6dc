/*
 * Names the two kinds of money an amount can be counted in.
 */
package app.game.model;

public enum CurrencyType {
    GOLD,
    CHIPS
}
