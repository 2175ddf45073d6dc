/*
 * Immutable record of nine boxed values, any of which may be null; the class only stores and
 * returns them. Sorting a list of entries puts the highest round number first.
 */
package app.game.client.model.dice;

/**
 * One past round of the player: bets, the dice total, refunds, the win or the loss.
 */
public class HistoryEntry implements Comparable<HistoryEntry> {
    private final Long round;
    private final Long time;
    private final Long taiBet;
    private final Long xiuBet;
    private final Integer result;
    private final Long taiRefund;
    private final Long xiuRefund;
    private final Long winAmount;
    private final Long lossAmount;

    public HistoryEntry(Long round, Long time, Long taiBet, Long xiuBet, Integer result, Long taiRefund, Long xiuRefund, Long winAmount, Long lossAmount) {
        this.round = round;
        this.time = time;
        this.taiBet = taiBet;
        this.xiuBet = xiuBet;
        this.result = result;
        this.taiRefund = taiRefund;
        this.xiuRefund = xiuRefund;
        this.winAmount = winAmount;
        this.lossAmount = lossAmount;
    }

    public Long getRound() {
        return round;
    }

    public Long getTime() {
        return time;
    }

    public Long getTaiBet() {
        return taiBet;
    }

    public Long getXiuBet() {
        return xiuBet;
    }

    public Integer getResult() {
        return result;
    }

    public Long getTaiRefund() {
        return taiRefund;
    }

    public Long getXiuRefund() {
        return xiuRefund;
    }

    public Long getWinAmount() {
        return winAmount;
    }

    public Long getLossAmount() {
        return lossAmount;
    }

    /**
     * The latest round first.
     */
    @Override
    public int compareTo(HistoryEntry other) {
        // Reversing the operands sorts in descending order: rounds 5, 9 and 7 sort to 9, 7, 5.
        // Both entries need a non-null round, since the call is made on other.round and
        // Long.compareTo unboxes its argument.
        return other.round.compareTo(round);
    }
}
