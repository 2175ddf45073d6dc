package app.stub;

import app.card.game.CardOrder;
import app.game.model.message.Message;
import app.game.phom.net.PhomDealMessage;
import app.game.phom.net.PhomDiscardMessage;
import app.game.phom.net.PhomDrawMessage;
import app.game.phom.net.PhomEndMessage;
import app.game.phom.net.PhomMeldMessage;
import app.game.phom.net.PhomTurnMessage;

import cards.model.Card;
import cards.model.Rank;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in server's Phỏm table: four seats of plain bots, the player's included. It deals
 * nine cards, ten to the first seat, and turn by turn each seat eats the previous seat's discard
 * when it makes a meld with two of its cards, or else draws from the deck, then discards its
 * highest loose card. Before its fourth discard a seat lays its melds (sets of one rank, or runs of
 * one suit with the ace low) and sends its loose cards to the melds they extend, keeping a card to
 * discard. After the
 * sixteenth discard the round ends with the cards left in each hand, and the next one starts.
 */
class PhomTable {
    static final int SEATS = 4;
    static final int DISCARDS = 4;
    static final float STEP_SECONDS = 0.8f;
    static final float END_SECONDS = 6;

    private enum Phase { IDLE, DEALING, TURN, DRAW, LAY, DISCARD, ENDED }

    private final Random random = new Random();
    private final List<Message> outbox;
    private final List<String> names = new ArrayList<>(Arrays.asList("", "Minh", "Lan", "Hùng"));
    private final List<List<Card>> hands = new ArrayList<>();
    private final List<List<Card>> eaten = new ArrayList<>();
    private final Card[] lastDiscard = new Card[SEATS];
    private final int[] discards = new int[SEATS];
    private final Map<Integer, List<Card>> stacks = new HashMap<>();
    private final Map<Integer, Integer> stackOwners = new HashMap<>();
    private final List<Card> deck = new ArrayList<>();
    private Phase phase = Phase.IDLE;
    private float clock;
    private int first = -1;
    private int turn;
    private int nextStackId;

    PhomTable(List<Message> outbox) {
        this.outbox = outbox;
    }

    void join(Player player) {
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
        if (clock < (phase == Phase.ENDED ? END_SECONDS : STEP_SECONDS)) {
            return;
        }
        clock = 0;
        switch (phase) {
            case DEALING:
            case ENDED:
                deal();
                break;
            case TURN:
                outbox.add(new PhomTurnMessage(turn));
                phase = turn == first && discards[turn] == 0 ? Phase.DISCARD : Phase.DRAW;
                break;
            case DRAW:
                draw();
                phase = discards[turn] == DISCARDS - 1 ? Phase.LAY : Phase.DISCARD;
                break;
            case LAY:
                lay();
                phase = Phase.DISCARD;
                break;
            default:
                discard();
                break;
        }
    }

    private void deal() {
        first = (first + 1) % SEATS;
        deck.clear();
        deck.addAll(Deck.shuffled(random));
        hands.clear();
        eaten.clear();
        stacks.clear();
        stackOwners.clear();
        List<Integer> counts = new ArrayList<>();
        for (int seat = 0; seat < SEATS; seat++) {
            int count = seat == first ? 10 : 9;
            hands.add(new ArrayList<>(deck.subList(0, count)));
            deck.subList(0, count).clear();
            eaten.add(new ArrayList<>());
            lastDiscard[seat] = null;
            discards[seat] = 0;
            counts.add(count);
        }
        outbox.add(new PhomDealMessage(new ArrayList<>(names), counts, new ArrayList<>(hands.get(0)), deck.size()));
        turn = first;
        phase = Phase.TURN;
    }

    private void draw() {
        int previous = (turn + SEATS - 1) % SEATS;
        Card discard = lastDiscard[previous];
        List<Card> hand = hands.get(turn);
        if (discard != null && eats(hand, discard)) {
            lastDiscard[previous] = null;
            hand.add(discard);
            eaten.get(turn).add(discard);
            outbox.add(new PhomDrawMessage(turn, previous, discard));
        } else {
            Card card = deck.remove(0);
            hand.add(card);
            outbox.add(new PhomDrawMessage(turn, -1, turn == 0 ? card : null));
        }
    }

    private static boolean eats(List<Card> hand, Card discard) {
        List<Card> with = new ArrayList<>(hand);
        with.add(discard);
        for (List<Card> meld : melds(with)) {
            if (meld.contains(discard)) {
                return true;
            }
        }
        return false;
    }

    private void lay() {
        List<Card> hand = hands.get(turn);
        for (List<Card> meld : melds(hand)) {
            if (hand.size() == meld.size()) {
                break;
            }
            int id = nextStackId++;
            stacks.put(id, new ArrayList<>(meld));
            stackOwners.put(id, turn);
            hand.removeAll(meld);
            outbox.add(new PhomMeldMessage(turn, turn, id, meld));
        }
        for (Card card : new ArrayList<>(hand)) {
            for (Map.Entry<Integer, List<Card>> stack : stacks.entrySet()) {
                if (hand.size() > 1 && !eaten.get(turn).contains(card) && fits(stack.getValue(), card)) {
                    stack.getValue().add(card);
                    hand.remove(card);
                    outbox.add(new PhomMeldMessage(turn, stackOwners.get(stack.getKey()), stack.getKey(), List.of(card)));
                    break;
                }
            }
        }
    }

    private void discard() {
        List<Card> hand = hands.get(turn);
        List<Card> loose = new ArrayList<>(hand);
        for (List<Card> meld : melds(hand)) {
            loose.removeAll(meld);
        }
        loose.removeAll(eaten.get(turn));
        if (loose.isEmpty()) {
            loose.addAll(hand);
        }
        Card card = Collections.max(loose, CardOrder.COMPARATOR);
        hand.remove(card);
        lastDiscard[turn] = card;
        discards[turn]++;
        outbox.add(new PhomDiscardMessage(turn, card));
        if (discards[(turn + 1) % SEATS] == DISCARDS) {
            List<List<Card>> left = new ArrayList<>();
            for (List<Card> seatHand : hands) {
                left.add(new ArrayList<>(seatHand));
            }
            outbox.add(new PhomEndMessage(left));
            phase = Phase.ENDED;
        } else {
            turn = (turn + 1) % SEATS;
            phase = Phase.TURN;
        }
    }

    /**
     * Sets of three or four of a rank first, then runs of three or more of a suit from the cards
     * left.
     */
    static List<List<Card>> melds(List<Card> hand) {
        List<List<Card>> melds = new ArrayList<>();
        List<Card> left = new ArrayList<>(hand);
        for (Rank rank : Rank.values()) {
            List<Card> set = new ArrayList<>();
            for (Card card : left) {
                if (card.getRank() == rank) {
                    set.add(card);
                }
            }
            if (set.size() >= 3) {
                melds.add(set);
                left.removeAll(set);
            }
        }
        left.sort(Comparator.comparing(Card::getSuit).thenComparingInt(CardOrder::value));
        List<Card> run = new ArrayList<>();
        for (Card card : left) {
            Card last = run.isEmpty() ? null : run.get(run.size() - 1);
            if (last != null && (last.getSuit() != card.getSuit() || CardOrder.value(card) != CardOrder.value(last) + 1)) {
                if (run.size() >= 3) {
                    melds.add(run);
                }
                run = new ArrayList<>();
            }
            run.add(card);
        }
        if (run.size() >= 3) {
            melds.add(run);
        }
        return melds;
    }

    private static boolean fits(List<Card> meld, Card card) {
        if (meld.get(0).getRank() == meld.get(1).getRank()) {
            return meld.size() < 4 && card.getRank() == meld.get(0).getRank();
        }
        int low = CardOrder.value(Collections.min(meld, CardOrder.COMPARATOR));
        int high = CardOrder.value(Collections.max(meld, CardOrder.COMPARATOR));
        return card.getSuit() == meld.get(0).getSuit() && (CardOrder.value(card) == low - 1 || CardOrder.value(card) == high + 1);
    }
}
