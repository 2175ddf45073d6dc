/*
 * Immutable holder of one app.game.model.data.user.Card, not the cards.model playing card that
 * GameServer uses.
 */
package app.game.core.net.server.response;

import app.game.model.data.user.Card;
import app.game.model.message.Message;

/**
 * A scratch card the player was given or that changed state.
 */
public class CardRewardMessage extends Message {
    private final Card card;

    public CardRewardMessage(Card card) {
        this.card = card;
    }

    public Card getCard() {
        return card;
    }
}
