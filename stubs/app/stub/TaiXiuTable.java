package app.stub;

import app.dice.client.net.message.BetUpdate;
import app.dice.client.net.message.GameResult;
import app.dice.client.net.message.ResultResponse;
import app.dice.client.net.message.RoundInfo;
import app.game.client.model.dice.HistoryEntry;
import app.game.core.net.server.response.ErrorMessage;
import app.game.model.message.Message;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The stand-in server's Tài Xỉu table: a betting countdown with bots betting, then the excess of
 * the larger side refunded latest bet first, three dice, wins paid at twice the stake less a 5%
 * fee, and a pause before the next round.
 */
class TaiXiuTable {
    static final int BETTING_SECONDS = 40;
    static final int RESULT_SECONDS = 12;
    static final long MIN_BET = 20;
    private static final long PLAYER = 0;

    private final Random random = new Random();
    private Player player;
    private final List<Message> outbox;
    private final List<Bet> bets = new ArrayList<>();
    private boolean joined;
    private boolean betting;
    private float countdown;
    private float nextBotBet;
    private int round = 1000;
    private Integer lastDice;
    /**
     * One character per finished round: '0' for Tài, '1' for Xỉu.
     */
    private String history = "";

    TaiXiuTable(Player player, List<Message> outbox) {
        this.player = player;
        this.outbox = outbox;
        for (int i = 0; i < 20; i++) {
            history += random.nextBoolean() ? "0" : "1";
        }
        startRound();
    }

    void setPlayer(Player player) {
        this.player = player;
    }

    void join() {
        joined = true;
        outbox.add(new RoundInfo(betting ? (int) Math.ceil(countdown) : null, total(true), total(false),
                bettors(true), bettors(false), playerStake(true), playerStake(false), round, history,
                betting ? null : lastDice));
    }

    void leave() {
        joined = false;
    }

    void bet(boolean tai, long amount) {
        if (!betting) {
            outbox.add(new ErrorMessage("Đã hết thời gian đặt cược.", null));
        } else if (amount < MIN_BET) {
            outbox.add(new ErrorMessage("Bạn phải đặt tối thiểu " + MIN_BET + " VÀNG.", null));
        } else if (amount > player.gold) {
            outbox.add(new ErrorMessage("Bạn không đủ VÀNG để đặt cược.", null));
        } else {
            player.gold -= amount;
            bets.add(new Bet(PLAYER, tai, amount));
            outbox.add(new BetUpdate(bettors(true), bettors(false), tai ? amount : null, tai ? null : amount,
                    total(true), total(false), player.gold, -amount));
        }
    }

    void sendHistory() {
        outbox.add(new ResultResponse(new ArrayList<>(player.rounds)));
    }

    void update(float delta) {
        countdown -= delta;
        if (betting) {
            nextBotBet -= delta;
            while (nextBotBet <= 0 && countdown > 0) {
                botBet();
                nextBotBet += 1 + random.nextFloat() * 2;
            }
        }
        if (countdown <= 0) {
            if (betting) {
                finishRound();
            } else {
                startRound();
            }
        }
    }

    private void startRound() {
        round++;
        bets.clear();
        betting = true;
        countdown = BETTING_SECONDS;
        nextBotBet = 1;
        if (joined) {
            outbox.add(new RoundInfo(BETTING_SECONDS, 0L, 0L, 0, 0, 0L, 0L, round, history, null));
        }
    }

    private void botBet() {
        bets.add(new Bet(1 + random.nextInt(60), random.nextBoolean(), (1 + random.nextInt(50)) * 1000L));
        if (joined) {
            outbox.add(new BetUpdate(bettors(true), bettors(false), null, null, total(true), total(false), null, null));
        }
    }

    private void finishRound() {
        long[] stakes = {playerStake(true), playerStake(false)};
        boolean refundTai = total(true) > total(false);
        long excess = Math.abs(total(true) - total(false));
        long[] refunds = new long[2];
        for (int i = bets.size() - 1; i >= 0 && excess > 0; i--) {
            Bet bet = bets.get(i);
            if (bet.tai == refundTai) {
                long refund = Math.min(bet.amount, excess);
                bet.amount -= refund;
                excess -= refund;
                if (bet.bettor == PLAYER) {
                    refunds[refundTai ? 0 : 1] += refund;
                }
            }
        }
        int[] dice = {1 + random.nextInt(6), 1 + random.nextInt(6), 1 + random.nextInt(6)};
        boolean taiWins = dice[0] + dice[1] + dice[2] >= 11;
        long win = 0;
        long loss = 0;
        for (Bet bet : bets) {
            if (bet.bettor == PLAYER) {
                if (bet.tai == taiWins) {
                    win += bet.amount * 2 - bet.amount * 5 / 100;
                } else {
                    loss += bet.amount;
                }
            }
        }
        player.gold += win + refunds[0] + refunds[1];
        lastDice = dice[0] | dice[1] << 3 | dice[2] << 6;
        history += taiWins ? "0" : "1";
        boolean played = stakes[0] + stakes[1] > 0;
        if (played) {
            player.rounds.add(new HistoryEntry((long) round, System.currentTimeMillis(), orNull(stakes[0]), orNull(stakes[1]),
                    dice[0] + dice[1] + dice[2], orNull(refunds[0]), orNull(refunds[1]), orNull(win), orNull(loss)));
        }
        if (joined) {
            outbox.add(new GameResult(lastDice, orNull(refunds[0]), orNull(refunds[1]), taiWins ? orNull(win) : null,
                    taiWins ? null : orNull(win), played ? player.gold : null));
        }
        betting = false;
        countdown = RESULT_SECONDS;
    }

    private long total(boolean tai) {
        long total = 0;
        for (Bet bet : bets) {
            total += bet.tai == tai ? bet.amount : 0;
        }
        return total;
    }

    private int bettors(boolean tai) {
        Set<Long> bettors = new HashSet<>();
        for (Bet bet : bets) {
            if (bet.tai == tai) {
                bettors.add(bet.bettor);
            }
        }
        return bettors.size();
    }

    private long playerStake(boolean tai) {
        long stake = 0;
        for (Bet bet : bets) {
            stake += bet.bettor == PLAYER && bet.tai == tai ? bet.amount : 0;
        }
        return stake;
    }

    private static Long orNull(long amount) {
        return amount > 0 ? amount : null;
    }

    private static class Bet {
        final long bettor;
        final boolean tai;
        long amount;

        Bet(long bettor, boolean tai, long amount) {
            this.bettor = bettor;
            this.tai = tai;
            this.amount = amount;
        }
    }
}
