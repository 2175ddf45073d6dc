/*
 * pay returns the marked gold once, then 0 until marked again.
 */
package app.stub;

/**
 * Stand-in for billing (card top-ups, SMS and Visa purchases): no payment is ever made here, so
 * each one is answered unpaid, unless a test's own call has marked the next one paid.
 */
public class Billing {
    private long paidGold;

    /**
     * For tests only: the next payment goes through and brings this much gold.
     */
    public void markPaid(long gold) {
        paidGold = gold;
    }

    /**
     * The gold the payment brings, 0 when it is unpaid.
     */
    long pay() {
        long gold = paidGold;
        paidGold = 0;
        return gold;
    }
}
