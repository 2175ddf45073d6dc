package app.stub;

import app.game.lieng.net.ThreeCardDealMessage;
import app.game.lieng.net.ThreeCardShowMessage;
import app.game.lieng.net.ThreeCardTurnMessage;
import app.game.lieng.net.ThreeCardValueMessage;
import app.game.model.message.Message;
import app.ui.clock.ClockBase;

import cards.model.Card;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The stand-in server's three-card table, for Liêng and Ba Cây alike: the player in seat 0 and
 * four bots. Each round deals three random cards to every seat and gives turns until every seat
 * still in has bid the highest bid; a seat raises (up to four stakes), follows, lets its turn go
 * when nothing is to follow, or folds. The player is told when there is a raise to follow and when
 * the highest bid can no longer be raised. Then the cards are shown, the highest points (the values' sum modulo ten, aces
 * one and faces ten) take the bids, and the next round starts.
 */
class ThreeCardTable {
    static final int SEATS = 5;
    static final float DEAL_SECONDS = 2;
    static final float BOT_SECONDS = 1;
    static final float TURN_SECONDS = 20;
    static final float SHOW_SECONDS = 5;
    /**
     * No raise takes the highest bid past this many stakes.
     */
    static final int MAX_STAKES = 4;

    private enum Phase { IDLE, DEALING, BETTING, SHOWN }

    private final Random random = new Random();
    private final List<Message> outbox;
    private final List<String> names = new ArrayList<>(Arrays.asList("", "Minh", "Lan", "Hùng", "Mai"));
    private final long[] golds = {0, 150000, 90000, 240000, 60000};
    private final List<List<Card>> hands = new ArrayList<>();
    private final boolean[] playing = new boolean[SEATS];
    private final boolean[] acted = new boolean[SEATS];
    private final int[] bids = new int[SEATS];
    private Player player;
    private int stake;
    private int highest;
    private int turn = -1;
    private Phase phase = Phase.IDLE;
    private float clock;

    ThreeCardTable(List<Message> outbox) {
        this.outbox = outbox;
    }

    void join(Player player, long stake) {
        this.player = player;
        this.stake = (int) stake;
        names.set(0, player.displayName);
        phase = Phase.DEALING;
        clock = 0;
    }

    void leave() {
        phase = Phase.IDLE;
    }

    void update(float delta) {
        if (phase == Phase.IDLE) {
            return;
        }
        clock += delta;
        if (phase == Phase.DEALING && clock >= DEAL_SECONDS) {
            deal();
        } else if (phase == Phase.BETTING && turn > 0 && clock >= BOT_SECONDS) {
            playBot(turn);
        } else if (phase == Phase.BETTING && turn == 0 && clock >= TURN_SECONDS) {
            if (bids[0] < highest) {
                fold(0);
            } else {
                skip(0);
            }
        } else if (phase == Phase.SHOWN && clock >= SHOW_SECONDS) {
            deal();
        }
    }

    void raise(int seat) {
        if (isTurn(seat) && highest < stake * MAX_STAKES) {
            bid(seat, highest + stake);
        }
    }

    /**
     * Follows the highest bid, in the seat's turn or after it.
     */
    void follow(int seat) {
        if (phase == Phase.BETTING && playing[seat] && (isTurn(seat) || bids[seat] < highest)) {
            bid(seat, Math.max(highest, stake));
        }
    }

    void skip(int seat) {
        if (isTurn(seat) && bids[seat] == highest) {
            acted[seat] = true;
            outbox.add(new ThreeCardValueMessage(seat, ThreeCardValueMessage.VALUE, bids[seat]));
            endTurn(seat);
        }
    }

    void fold(int seat) {
        if (phase == Phase.BETTING && playing[seat]) {
            playing[seat] = false;
            outbox.add(new ThreeCardValueMessage(seat, ThreeCardValueMessage.PASS, bids[seat]));
            if (seat == 0) {
                outbox.add(new ThreeCardTurnMessage(0, ThreeCardTurnMessage.PASS));
            }
            if (turn == seat) {
                endTurn(seat);
            }
        }
    }

    void reveal(List<Integer> cardIndices) {
        if (phase == Phase.BETTING && playing[0]) {
            List<Card> shown = new ArrayList<>();
            for (int index : cardIndices) {
                shown.add(hands.get(0).get(index));
            }
            outbox.add(new ThreeCardValueMessage(0, ThreeCardValueMessage.SCORE, ClockBase.points(shown)));
        }
    }

    private boolean isTurn(int seat) {
        return phase == Phase.BETTING && turn == seat;
    }

    private void deal() {
        List<Card> deck = Deck.shuffled(random);
        hands.clear();
        List<Long> seatGolds = new ArrayList<>();
        List<Boolean> seatsPlaying = new ArrayList<>();
        golds[0] = player.gold;
        for (int seat = 0; seat < SEATS; seat++) {
            hands.add(new ArrayList<>(deck.subList(seat * 3, seat * 3 + 3)));
            playing[seat] = golds[seat] >= stake;
            acted[seat] = false;
            bids[seat] = 0;
            seatGolds.add(golds[seat]);
            seatsPlaying.add(playing[seat]);
        }
        highest = 0;
        outbox.add(new ThreeCardDealMessage(new ArrayList<>(names), seatGolds, seatsPlaying, new ArrayList<>(hands.get(0))));
        phase = Phase.BETTING;
        turn = -1;
        nextTurn(-1);
    }

    private void bid(int seat, int amount) {
        bids[seat] = amount;
        highest = Math.max(highest, amount);
        outbox.add(new ThreeCardValueMessage(seat, ThreeCardValueMessage.BID, amount));
        if (isTurn(seat)) {
            acted[seat] = true;
            endTurn(seat);
        }
    }

    private void endTurn(int seat) {
        outbox.add(new ThreeCardTurnMessage(seat, ThreeCardTurnMessage.END));
        nextTurn(seat);
    }

    /**
     * The next seat after the given one that is still in and has not acted or bids less than the
     * highest bid; with none, the showdown.
     */
    private void nextTurn(int after) {
        for (int step = 1; step <= SEATS; step++) {
            int seat = (after + step + SEATS) % SEATS;
            if (playing[seat] && (!acted[seat] || bids[seat] < highest) && countPlaying() > 1) {
                turn = seat;
                clock = 0;
                outbox.add(new ThreeCardTurnMessage(seat, ThreeCardTurnMessage.START));
                if (seat == 0 && bids[0] < highest) {
                    outbox.add(new ThreeCardTurnMessage(0, ThreeCardTurnMessage.CALL));
                } else if (seat == 0 && highest >= stake * MAX_STAKES) {
                    outbox.add(new ThreeCardTurnMessage(0, ThreeCardTurnMessage.SKIP));
                }
                return;
            }
        }
        showdown();
    }

    private void playBot(int seat) {
        float roll = random.nextFloat();
        if (bids[seat] < highest && roll < 0.15f) {
            fold(seat);
        } else if (highest < stake * MAX_STAKES && roll > 0.7f) {
            bid(seat, highest + stake);
        } else if (bids[seat] < highest) {
            bid(seat, highest);
        } else {
            skip(seat);
        }
    }

    private int countPlaying() {
        int count = 0;
        for (boolean seatPlaying : playing) {
            count += seatPlaying ? 1 : 0;
        }
        return count;
    }

    private void showdown() {
        turn = -1;
        int winner = -1;
        int pot = 0;
        for (int seat = 0; seat < SEATS; seat++) {
            pot += bids[seat];
            golds[seat] -= bids[seat];
            if (playing[seat]) {
                outbox.add(new ThreeCardShowMessage(seat, new ArrayList<>(hands.get(seat))));
                if (winner < 0 || ClockBase.points(hands.get(seat)) > ClockBase.points(hands.get(winner))) {
                    winner = seat;
                }
            }
        }
        golds[winner] += pot;
        player.gold = golds[0];
        outbox.add(new ThreeCardValueMessage(winner, ThreeCardValueMessage.VALUE, pot));
        phase = Phase.SHOWN;
        clock = 0;
    }
}
