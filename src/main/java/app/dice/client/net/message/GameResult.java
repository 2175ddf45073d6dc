/*
 * An immutable end-of-round message; CardCatalog sets the account's gold from balance when present
 * and starts the panel's result animation while the panel is open.
 */
package app.dice.client.net.message;

import app.game.model.message.Message;

/**
 * The end of a round: the dice, three bits each, and what the player won or got back on each side.
 */
public class GameResult extends Message {
    /**
     * All three dice are packed into this one Integer; unpacking is left to the reader.
     */
    private final Integer dice;
    private final Long taiRefund;
    private final Long xiuRefund;
    private final Long taiWin;
    private final Long xiuWin;
    /**
     * Null leaves the account's gold untouched.
     */
    private final Long balance;

    public GameResult(Integer dice, Long taiRefund, Long xiuRefund, Long taiWin, Long xiuWin, Long balance) {
        this.dice = dice;
        this.taiRefund = taiRefund;
        this.xiuRefund = xiuRefund;
        this.taiWin = taiWin;
        this.xiuWin = xiuWin;
        this.balance = balance;
    }

    public Integer getDice() {
        return dice;
    }

    public Long getTaiRefund() {
        return taiRefund;
    }

    public Long getXiuRefund() {
        return xiuRefund;
    }

    public Long getTaiWin() {
        return taiWin;
    }

    public Long getXiuWin() {
        return xiuWin;
    }

    public Long getBalance() {
        return balance;
    }
}
