/*
 * A mutable holder for four independent offer lists, each written by its own setter and read by
 * its getter. None depends on another, so they can be set in any order, and a later set replaces
 * the earlier one.
 */
package app.core.data.recharge;

/**
 * What the server offers for topping up gold; a part it did not send is null.
 */
public class RechargeRepository {
    /**
     * Stays null until setCardTransactions is called, so readers must check it.
     */
    private CardTransactionList cardTransactions;
    private PhoneCardList phoneCards;
    private PhoneCardGroupList phoneCardGroups;
    private VisaOfferList visaOffers;

    public CardTransactionList getCardTransactions() {
        return cardTransactions;
    }

    public void setCardTransactions(CardTransactionList cardTransactions) {
        this.cardTransactions = cardTransactions;
    }

    public PhoneCardList getPhoneCards() {
        return phoneCards;
    }

    public void setPhoneCards(PhoneCardList phoneCards) {
        this.phoneCards = phoneCards;
    }

    public PhoneCardGroupList getPhoneCardGroups() {
        return phoneCardGroups;
    }

    public void setPhoneCardGroups(PhoneCardGroupList phoneCardGroups) {
        this.phoneCardGroups = phoneCardGroups;
    }

    public VisaOfferList getVisaOffers() {
        return visaOffers;
    }

    public void setVisaOffers(VisaOfferList visaOffers) {
        this.visaOffers = visaOffers;
    }
}
