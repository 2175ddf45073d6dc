/*
 * Keeps the list reference it was given; getOffers returns that same list.
 */
package app.core.data.recharge;

import java.util.List;

/**
 * The Visa purchases on offer.
 */
public class VisaOfferList {
    private final List<VisaOffer> offers;

    public VisaOfferList(List<VisaOffer> offers) {
        this.offers = offers;
    }

    public List<VisaOffer> getOffers() {
        return offers;
    }
}
