/*
 * An immutable snapshot of the round, passed to the panel's updateResult while the panel is open.
 * Each field is boxed and may be null, so a reader must check every field before unboxing it.
 */
package app.dice.client.net.message;

import app.game.model.message.Message;

/**
 * The state of the Tài Xỉu round; left is Tài, right is Xỉu. Fields the server left out are null.
 */
public class RoundInfo extends Message {
    private final Integer countdown;
    private final Long leftTotal;
    private final Long rightTotal;
    private final Integer leftCount;
    private final Integer rightCount;
    private final Long leftBet;
    private final Long rightBet;
    private final Integer betId;
    /**
     * The recent round results as a single string, unlike ResultResponse, which carries a list of
     * entries.
     */
    private final String history;
    private final Integer dice;

    public RoundInfo(Integer countdown, Long leftTotal, Long rightTotal, Integer leftCount, Integer rightCount, Long leftBet, Long rightBet, Integer betId, String history, Integer dice) {
        this.countdown = countdown;
        this.leftTotal = leftTotal;
        this.rightTotal = rightTotal;
        this.leftCount = leftCount;
        this.rightCount = rightCount;
        this.leftBet = leftBet;
        this.rightBet = rightBet;
        this.betId = betId;
        this.history = history;
        this.dice = dice;
    }

    public Integer getCountdown() {
        return countdown;
    }

    public Long getLeftTotal() {
        return leftTotal;
    }

    public Long getRightTotal() {
        return rightTotal;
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

    public Integer getBetId() {
        return betId;
    }

    public String getHistory() {
        return history;
    }

    public Integer getDice() {
        return dice;
    }
}
