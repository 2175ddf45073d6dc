/*
 * Acts as SettleTwo does: respreads the pile over the given duration.
 */
package app.card.layout;

/**
 * The settle after a pile's card number four; the spread follows the pile's count.
 */
class SettleFour extends SettleTwo {

    SettleFour(DiscardPile pile, float duration) {
        super(pile, duration);
    }
}
