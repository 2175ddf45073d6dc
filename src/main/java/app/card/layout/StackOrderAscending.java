/*
 * Sorts card stacks by child count and breaks ties by id, so two stacks compare equal only when
 * both match.
 */
package app.card.layout;

import java.util.Comparator;

/**
 * Stacks with fewer cards first, then by id.
 */
class StackOrderAscending implements Comparator<CardStack> {

    @Override
    public int compare(CardStack a, CardStack b) {
        int bySize = Integer.compare(a.getChildren().size, b.getChildren().size);
        return bySize != 0 ? bySize : Integer.compare(a.getId(), b.getId());
    }
}
