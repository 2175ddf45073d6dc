/*
 * The flat form of PhoneCardGroupList: cards are listed directly rather than per carrier, with one
 * promotion text for all.
 */
package app.core.data.recharge;

import java.util.List;

/**
 * Phone cards on sale, with the promotion text that goes with them.
 */
public class PhoneCardList {
    private final List<PhoneCardItem> cards;
    private final String promotion;

    public PhoneCardList(List<PhoneCardItem> cards, String promotion) {
        this.cards = cards;
        this.promotion = promotion;
    }

    public List<PhoneCardItem> getCards() {
        return cards;
    }

    public String getPromotion() {
        return promotion;
    }
}
