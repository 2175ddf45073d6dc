/*
 * Sorts the panel's card actors in place with CardComparator and then lays the rows out again,
 * passing the same argument that RowCardListener passes.
 */
package app.table.seat;

import app.cards.sort.CardComparator;

import cards.actors.CardImage;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Arranges the cards strongest first and lays the rows out again.
 */
class RearrangeButtonListener extends ClickListener {
    final TablePanel owner;

    RearrangeButtonListener(TablePanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        CardComparator comparator = new CardComparator();
        // The arguments go to the comparator as b then a, which makes the order descending: of two
        // cards the comparator ranks 3 and 9, the 9 comes first.
        owner.cardActors.sort((a, b) -> comparator.compare(((CardImage) b).getCard(), ((CardImage) a).getCard()));
        owner.layoutCards(2);
    }
}
