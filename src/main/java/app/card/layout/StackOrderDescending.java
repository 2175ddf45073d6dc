/*
 * Reverses the ascending order by swapping the arguments, so both size and id run high to low.
 */
package app.card.layout;

import java.util.Comparator;

/**
 * Stacks with more cards first, then by id.
 */
class StackOrderDescending implements Comparator<CardStack> {
    private final Comparator<CardStack> ascending = new StackOrderAscending();

    @Override
    public int compare(CardStack a, CardStack b) {
        return ascending.compare(b, a);
    }
}
