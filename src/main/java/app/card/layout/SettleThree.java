/*
 * Acts as SettleTwo does: respreads the pile over the given duration.
 */
package app.card.layout;

/**
 * The settle after a pile's card number three; the spread follows the pile's count.
 */
class SettleThree extends SettleTwo {

    SettleThree(DiscardPile pile, float duration) {
        super(pile, duration);
    }
}
