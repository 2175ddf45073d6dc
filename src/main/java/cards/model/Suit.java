/*
 * Four suits with their colours. The declaration order fixes the ordinal that CardActorFactory
 * multiplies by 13 for atlas indices.
 */
package cards.model;

public enum Suit {
    SPADES(Color.BLACK),
    CLUBS(Color.BLACK),
    DIAMONDS(Color.RED),
    HEARTS(Color.RED);

    private final Color color;

    Suit(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
