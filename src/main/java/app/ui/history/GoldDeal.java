/*
 * Carriers, each with a fixed numeric id that getId returns in place of the ordinal.
 */
package app.ui.history;

/**
 * The mobile carriers whose cards top up or are exchanged for gold, with their server ids.
 */
public enum GoldDeal {
    VIETTEL(1),
    MOBILEPHONE(2),
    VINAPHONE(3);

    private final int id;

    GoldDeal(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
