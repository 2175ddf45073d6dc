package app.stub;

import app.game.maubinh.net.MauBinhDealMessage;
import app.game.maubinh.net.MauBinhResultMessage;
import app.game.maubinh.net.MauBinhRevealMessage;
import app.game.maubinh.net.MauBinhSeatMessage;
import app.game.model.message.Message;

import cards.handrank.HandEvaluator;
import cards.handrank.HandResolver;
import cards.handrank.HandResult;
import cards.handrank.HandRules;
import cards.model.Card;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

/**
 * The stand-in server's Mậu Binh table: the player in seat 0 and three bots. Each round it deals
 * thirteen random cards to every seat in it, takes the player's rows (the bots sort theirs
 * plainly, highest cards first), reveals the three rows in turn, scores every pair of seats row by
 * row by the hand rules (a special hand wins three rows, rows out of order lose three), pays the
 * score times the stake, and starts the next round.
 */
class MauBinhTable {
    static final float CLEAR_SECONDS = 2;
    static final float ARRANGE_SECONDS = 60;
    static final float ROW_SECONDS = 2.5f;
    static final float RESULT_SECONDS = 6;
    static final int SEATS = 4;

    private enum Phase { IDLE, CLEAR, ARRANGING, REVEALING, SETTLED }

    private final Random random = new Random();
    private final List<Message> outbox;
    private final HandResolver resolver = new HandResolver();
    private final List<String> names = new ArrayList<>(Arrays.asList("", "Minh", "Lan", "Hùng"));
    private final long[] golds = {0, 150000, 90000, 240000};
    private final List<List<Card>> hands = new ArrayList<>();
    private final boolean[] inRound = new boolean[SEATS];
    private final boolean[] ready = new boolean[SEATS];
    private final boolean[] special = new boolean[SEATS];
    private final float[] botReadyAt = new float[SEATS];
    private Player player;
    private long stake;
    private boolean playerOut;
    private Phase phase = Phase.IDLE;
    private float clock;
    private int row;

    MauBinhTable(List<Message> outbox) {
        this.outbox = outbox;
    }

    void join(Player player, long stake) {
        this.player = player;
        this.stake = stake;
        names.set(0, player.displayName);
        playerOut = false;
        startRound();
    }

    void leave() {
        phase = Phase.IDLE;
    }

    void update(float delta) {
        if (phase == Phase.IDLE) {
            return;
        }
        clock += delta;
        if (phase == Phase.CLEAR && clock >= CLEAR_SECONDS) {
            deal();
        } else if (phase == Phase.ARRANGING) {
            for (int seat = 1; seat < SEATS; seat++) {
                if (!ready[seat] && clock >= botReadyAt[seat]) {
                    markReady(seat);
                }
            }
            if (allReady() || clock >= ARRANGE_SECONDS) {
                phase = Phase.REVEALING;
                row = 0;
                clock = ROW_SECONDS;
            }
        } else if (phase == Phase.REVEALING && clock >= ROW_SECONDS) {
            clock = 0;
            if (row < 3) {
                outbox.add(new MauBinhRevealMessage(row++, shownHands()));
            } else {
                settle();
            }
        } else if (phase == Phase.SETTLED && clock >= RESULT_SECONDS) {
            startRound();
        }
    }

    void submit(List<Card> cards) {
        if (phase == Phase.ARRANGING && inRound[0] && !special[0] && cards.size() == 13
                && new HashSet<>(cards).equals(new HashSet<>(hands.get(0)))) {
            hands.set(0, new ArrayList<>(cards));
            markReady(0);
        }
    }

    void declareSpecial() {
        if (phase == Phase.ARRANGING && inRound[0] && HandEvaluator.evaluate(hands.get(0)) != null) {
            special[0] = true;
            markReady(0);
        }
    }

    void sitOut() {
        if (phase != Phase.ARRANGING && phase != Phase.REVEALING) {
            playerOut = true;
        }
    }

    private void startRound() {
        phase = Phase.CLEAR;
        clock = 0;
        inRound[0] = !playerOut;
        playerOut = false;
        for (int seat = 0; seat < SEATS; seat++) {
            if (seat > 0) {
                inRound[seat] = true;
            }
            if (inRound[seat]) {
                outbox.add(new MauBinhSeatMessage(seat, MauBinhSeatMessage.CLEAR));
            }
        }
    }

    private void deal() {
        inRound[0] &= !playerOut;
        playerOut = false;
        List<Card> deck = Deck.shuffled(random);
        hands.clear();
        for (int seat = 0; seat < SEATS; seat++) {
            hands.add(inRound[seat] ? new ArrayList<>(deck.subList(seat * 13, seat * 13 + 13)) : new ArrayList<>());
            ready[seat] = !inRound[seat];
            special[seat] = false;
        }
        phase = Phase.ARRANGING;
        clock = 0;
        golds[0] = player.gold;
        List<Long> seatGolds = new ArrayList<>();
        for (long gold : golds) {
            seatGolds.add(gold);
        }
        outbox.add(new MauBinhDealMessage(new ArrayList<>(names), seatGolds, new ArrayList<>(hands.get(0))));
        for (int seat = 0; seat < SEATS; seat++) {
            if (inRound[seat]) {
                outbox.add(new MauBinhSeatMessage(seat, MauBinhSeatMessage.ACTIVE));
            }
        }
        for (int seat = 1; seat < SEATS; seat++) {
            List<Card> hand = hands.get(seat);
            hand.sort(Comparator.comparing(Card::getRank).thenComparing(Card::getSuit).reversed());
            special[seat] = HandEvaluator.evaluate(hand) != null;
            botReadyAt[seat] = 3 + random.nextFloat() * 6;
        }
    }

    private void markReady(int seat) {
        ready[seat] = true;
        outbox.add(new MauBinhSeatMessage(seat, MauBinhSeatMessage.READY));
    }

    private boolean allReady() {
        for (boolean seatReady : ready) {
            if (!seatReady) {
                return false;
            }
        }
        return true;
    }

    private List<List<Card>> shownHands() {
        List<List<Card>> shown = new ArrayList<>();
        for (List<Card> hand : hands) {
            shown.add(new ArrayList<>(hand));
        }
        return shown;
    }

    private void settle() {
        List<Boolean> specials = new ArrayList<>();
        List<Boolean> fouls = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();
        List<Long> seatGolds = new ArrayList<>();
        for (int seat = 0; seat < SEATS; seat++) {
            specials.add(special[seat]);
            fouls.add(inRound[seat] && !special[seat] && isFoul(hands.get(seat)));
            scores.add(0);
        }
        for (int a = 0; a < SEATS; a++) {
            for (int b = a + 1; b < SEATS; b++) {
                if (inRound[a] && inRound[b]) {
                    int score = score(a, b, specials, fouls);
                    scores.set(a, scores.get(a) + score);
                    scores.set(b, scores.get(b) - score);
                }
            }
        }
        for (int seat = 0; seat < SEATS; seat++) {
            golds[seat] = Math.max(0, (seat == 0 ? player.gold : golds[seat]) + scores.get(seat) * stake);
            seatGolds.add(golds[seat]);
        }
        player.gold = golds[0];
        outbox.add(new MauBinhResultMessage(specials, fouls, scores, seatGolds));
        for (int seat = 0; seat < SEATS; seat++) {
            if (inRound[seat]) {
                outbox.add(new MauBinhSeatMessage(seat, MauBinhSeatMessage.DONE));
            }
        }
        phase = Phase.SETTLED;
        clock = 0;
    }

    /**
     * Rows that seat a wins from seat b, less the rows it loses.
     */
    private int score(int a, int b, List<Boolean> specials, List<Boolean> fouls) {
        if (specials.get(a) || specials.get(b)) {
            return specials.get(a) == specials.get(b) ? 0 : specials.get(a) ? 3 : -3;
        }
        if (fouls.get(a) || fouls.get(b)) {
            return fouls.get(a) == fouls.get(b) ? 0 : fouls.get(a) ? -3 : 3;
        }
        int score = 0;
        for (int row = 0; row < 3; row++) {
            score += Integer.signum(rowOf(hands.get(a), row).compareTo(rowOf(hands.get(b), row)));
        }
        return score;
    }

    private boolean isFoul(List<Card> hand) {
        return HandRules.check(rowOf(hand, 0), rowOf(hand, 1), rowOf(hand, 2));
    }

    private HandResult rowOf(List<Card> hand, int row) {
        return resolver.resolve(hand.subList(row * 5, Math.min(row * 5 + 5, 13)));
    }
}
