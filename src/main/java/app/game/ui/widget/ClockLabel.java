/*
 * Extends the card panel so that the given cards turn face up a short time after showDealtCards is
 * called.
 */
package app.game.ui.widget;

import cards.actors.CardActorFactory;
import cards.actors.CardImage;
import cards.model.Card;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's own card panel, which turns the dealt cards face up once they have arrived.
 */
public class ClockLabel extends CardPanel {
    private final CardActorFactory cardFactory;

    public ClockLabel(CardActorFactory cardFactory) {
        this.cardFactory = cardFactory;
    }

    public void showDealtCards(List<Card> cards) {
        List<CardImage> faces = new ArrayList<>();
        for (Card card : cards) {
            faces.add(cardFactory.create(card));
        }
        // The faces are made at once but swapped in after 0.8 s. That lets the dealt backs arrive
        // first, since three cards have landed by 0.6 s. setCards then removes the backs.
        addAction(Actions.delay(0.8f, Actions.run(() -> setCards(faces))));
    }
}
