/*
 * Immutable pair of a rank and a suit used as a value. equals compares both enums by identity and
 * hashCode hashes the same two fields, so equal cards match in maps and in list lookups by value.
 * toString joins the two enum names.
 */
package cards.model;

import java.util.Objects;

/**
 * A playing card; two cards are equal when rank and suit are.
 */
public class Card {
    private final Rank rank;
    private final Suit suit;

    public Card(Rank rank, Suit suit) {
        this.rank = rank;
        this.suit = suit;
    }

    public Rank getRank() {
        return rank;
    }

    public Suit getSuit() {
        return suit;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Card && ((Card) other).rank == rank && ((Card) other).suit == suit;
    }

    @Override
    public int hashCode() {
        return Objects.hash(rank, suit);
    }

    @Override
    public String toString() {
        return rank + " " + suit;
    }
}
