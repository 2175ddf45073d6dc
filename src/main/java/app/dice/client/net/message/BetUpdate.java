/*
 * An immutable message of eight boxed values, any of which may be null. CardCatalog reads balance
 * to update the account's gold and passes the whole update to the panel while it is open. Left and
 * right follow the panel's layout, with Tài on the left and Xỉu on the right.
 */
package app.dice.client.net.message;

import app.game.model.message.Message;

/**
 * Bets placed during a round: totals and bettor counts per side, and for the player's own bet its amount and the new balance.
 */
public class BetUpdate extends Message {
    private final Integer leftCount;
    private final Integer rightCount;
    private final Long leftBet;
    private final Long rightBet;
    private final Long leftTotal;
    private final Long rightTotal;
    /**
     * Null leaves the account's gold as it is.
     */
    private final Long balance;
    /**
     * Boxed, so a missing change is null rather than zero.
     */
    private final Long balanceChange;

    public BetUpdate(Integer leftCount, Integer rightCount, Long leftBet, Long rightBet, Long leftTotal, Long rightTotal, Long balance, Long balanceChange) {
        this.leftCount = leftCount;
        this.rightCount = rightCount;
        this.leftBet = leftBet;
        this.rightBet = rightBet;
        this.leftTotal = leftTotal;
        this.rightTotal = rightTotal;
        this.balance = balance;
        this.balanceChange = balanceChange;
    }

    public Integer getLeftCount() {
        return leftCount;
    }

    public Integer getRightCount() {
        return rightCount;
    }

    public Long getLeftBet() {
        return leftBet;
    }

    public Long getRightBet() {
        return rightBet;
    }

    public Long getLeftTotal() {
        return leftTotal;
    }

    public Long getRightTotal() {
        return rightTotal;
    }

    public Long getBalance() {
        return balance;
    }

    public Long getBalanceChange() {
        return balanceChange;
    }
}
