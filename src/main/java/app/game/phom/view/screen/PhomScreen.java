/*
 * Plays out a Phỏm round from server messages. handleMessages sends each message, in order, to
 * deal, draw, meld, end, the discard step or the turn cover, and all per-seat state lives in lists
 * indexed 0 to 3 in SIDES order. buildTable creates the actors; clearTable empties them and runs
 * on every build and at every deal. A card that leaves a hand is pulled out with take, and a new
 * face-up actor is made at its place with face, so cards move as fresh actors rather than being
 * reparented. Until the round ends, only seat 0's cards have faces.
 */
package app.game.phom.view.screen;

import app.card.gfx.actor.Card;
import app.card.layout.CardCover;
import app.card.layout.CardFace;
import app.card.layout.CardPile;
import app.card.layout.CardStack;
import app.card.layout.CardView;
import app.card.layout.DiscardPile;
import app.card.layout.StackLayout;
import app.game.base.context.AppContext;
import app.game.core.ui.screen.BuildContext;
import app.game.core.ui.screen.TableScreen;
import app.game.model.message.Message;
import app.game.phom.net.PhomDealMessage;
import app.game.phom.net.PhomDiscardMessage;
import app.game.phom.net.PhomDrawMessage;
import app.game.phom.net.PhomEndMessage;
import app.game.phom.net.PhomMeldMessage;
import app.game.phom.net.PhomTurnMessage;
import app.table.position.SeatPosition;
import app.ui.assets.AppAssets;

import cards.actors.CardActorFactory;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Phỏm table: for each seat its hand, discard pile and laid melds, and the deck with the
 * marked card in the middle. The server plays the round for every seat and the screen shows it;
 * the player's hand is face up.
 */
public class PhomScreen extends TableScreen {
    /**
     * Seats in the server's order, the player's own first.
     */
    static final SeatPosition[] SIDES = {SeatPosition.BOTTOM, SeatPosition.RIGHT, SeatPosition.TOP, SeatPosition.LEFT};
    /**
     * Centre of the deck. Every dealt or drawn deck card starts here, and so does every hand.
     */
    private static final float DECK_X = 598;
    private static final float DECK_Y = 309;
    /**
     * Per seat: the x and y of the hand's first card, then the x and y step between cards. For
     * example, the bottom seat starts at (250, 10) and steps 50 along x, while the side seats step
     * 25 along y.
     */
    private static final float[][] HAND = {{250, 10, 50, 0}, {1180, 150, 0, 25}, {400, 608, 25, 0}, {16, 150, 0, 25}};
    /**
     * Per-seat point that is passed to the hand's setPileOrigin.
     */
    private static final float[][] LEFTOVERS = {{700, 10}, {1180, 150}, {400, 608}, {184, 150}};
    /**
     * Per-seat discard pile position; its x plus 200 also becomes the limit of that seat's meld
     * layout through setLimitX. For seat 0 that gives 670.
     */
    private static final float[][] DISCARDS = {{470, 140}, {880, 300}, {470, 480}, {130, 300}};
    /**
     * Per-seat position of the meld layout.
     */
    private static final float[][] MELDS = {{800, 10}, {1150, 430}, {760, 400}, {130, 420}};
    /**
     * Per-seat spot for the turn cover, used on each turn message.
     */
    private static final float[][] MARKS = {{598, 200}, {720, 309}, {598, 420}, {476, 309}};

    /**
     * Index i of hands, discards and melds is seat i; buildTable fills all three in the same loop,
     * which keeps the indexes aligned.
     */
    final List<CardPile> hands = new ArrayList<>();
    final List<DiscardPile> discards = new ArrayList<>();
    final List<StackLayout> melds = new ArrayList<>();
    /**
     * Face-down actors that stand for the undealt cards; a deck draw removes one of them.
     */
    CardPile deck;
    /**
     * Turn marker; clearTable and end hide it, and each turn message moves and shows it.
     */
    CardCover cover;
    /**
     * Set in buildTable from the card atlas, then used by face, faceDown and the eaten-card view.
     */
    private CardActorFactory faces;
    private TextureRegion back;
    private TextureRegion badge;

    public PhomScreen(AppContext services) {
        super(services);
    }

    /**
     * Clears after the parent builds, so every build ends with an empty table. clearTable needs
     * the actors that buildTable creates.
     */
    @Override
    protected void build(BuildContext context) {
        super.build(context);
        clearTable();
    }

    /**
     * For each seat, creates a hand pile starting at the deck centre, a discard pile and a meld
     * layout, then the deck and the hidden cover. The StackLayout sizes are static, so the values
     * set here apply to every StackLayout, not only these four.
     */
    @Override
    protected void buildTable() {
        TextureAtlas atlas = services.get(AppAssets.class).cardAtlas;
        faces = new CardActorFactory(atlas);
        back = atlas.findRegion("back");
        badge = atlas.findRegion("badge");
        StackLayout.cardHeight = 102;
        StackLayout.cardSpacing = 20;
        for (int seat = 0; seat < SIDES.length; seat++) {
            CardPile hand = new CardPile();
            hand.setStart(DECK_X, DECK_Y);
            hand.setPileOrigin(LEFTOVERS[seat][0], LEFTOVERS[seat][1]);
            hand.setStep(HAND[seat][2], HAND[seat][3]);
            hands.add(hand);
            DiscardPile discard = new DiscardPile();
            discard.setPosition(DISCARDS[seat][0], DISCARDS[seat][1]);
            discards.add(discard);
            StackLayout layout = new StackLayout();
            layout.setSide(SIDES[seat]);
            layout.setPosition(MELDS[seat][0], MELDS[seat][1]);
            layout.setLimitX(DISCARDS[seat][0] + 200);
            melds.add(layout);
            // Children draw in the order they are added, so within a seat the hand draws over the
            // discards, which draw over the melds, and the deck and cover are added last.
            table.addActor(layout);
            table.addActor(discard);
            table.addActor(hand);
        }
        deck = new CardPile();
        deck.setStart(DECK_X, DECK_Y);
        deck.setTarget(DECK_X, DECK_Y);
        table.addActor(deck);
        cover = new CardCover(atlas.findRegion("flag"), Collections.singletonList(back));
        table.addActor(cover);
    }

    /**
     * Empties the deck, hands, discard piles and meld stacks, and hides the cover. Each hand's
     * current point returns to its HAND start, so the next card goes into the first slot. Requires
     * buildTable to have run.
     */
    private void clearTable() {
        deck.reset();
        cover.setVisible(false);
        for (int seat = 0; seat < SIDES.length; seat++) {
            hands.get(seat).reset();
            hands.get(seat).setCurrent(HAND[seat][0], HAND[seat][1]);
            discards.get(seat).clearCards();
            melds.get(seat).clearStacks();
        }
    }

    /**
     * Handles the batch in list order, so a turn, a draw and a discard arriving together play out
     * in that sequence. Unknown message types are ignored, and the method always returns an empty
     * list.
     */
    @Override
    public List<Message> handleMessages(List<Message> messages) {
        for (Message message : messages) {
            if (message instanceof PhomDealMessage) {
                deal((PhomDealMessage) message);
            } else if (message instanceof PhomTurnMessage) {
                int seat = ((PhomTurnMessage) message).getSeat();
                cover.placeAt(new Vector2(MARKS[seat][0], MARKS[seat][1]));
                cover.setVisible(true);
            } else if (message instanceof PhomDrawMessage) {
                draw((PhomDrawMessage) message);
            } else if (message instanceof PhomDiscardMessage) {
                PhomDiscardMessage discard = (PhomDiscardMessage) message;
                // The card leaves the hand first, and the face-up copy starts at the removed
                // actor's position. For a hidden seat that is one of its face-down actors. If take
                // finds nothing, it returns null and the copy keeps its default position.
                Card card = take(discard.getSeat(), discard.getCard());
                discards.get(discard.getSeat()).addCard(face(discard.getCard(), card));
            } else if (message instanceof PhomMeldMessage) {
                meld((PhomMeldMessage) message);
            } else if (message instanceof PhomEndMessage) {
                end((PhomEndMessage) message);
            }
        }
        return Collections.emptyList();
    }

    /**
     * Starts a round from scratch: clears the table, puts deckCount face-down actors on the deck
     * at once, then flies counts[seat] cards from the deck centre into each hand. Only seat 0 gets
     * faces, taken from the front of cards. For example, counts of 9, 9, 9 and 9 with deckCount 16
     * give 16 deck actors and 36 flying cards.
     */
    private void deal(PhomDealMessage message) {
        clearTable();
        for (int i = 0; i < message.getDeckCount(); i++) {
            deck.addImmediately(faceDown());
        }
        for (int seat = 0; seat < SIDES.length; seat++) {
            for (int i = 0; i < message.getCounts().get(seat); i++) {
                Card card = seat == 0 ? face(message.getCards().get(i), null) : faceDown();
                card.setPosition(DECK_X, DECK_Y);
                hands.get(seat).addToFlying(card);
            }
        }
    }

    /**
     * From the deck: the actor that randomPileCard returns is removed, and a new card starts at
     * the deck centre, face up only if the message carries a card. From a discard pile: the
     * matching actor is removed and a CardView with the badge starts where it lay. Either way, the
     * new actor flies into the drawer's hand.
     */
    private void draw(PhomDrawMessage message) {
        Card card;
        if (message.getFrom() < 0) {
            Actor top = deck.randomPileCard();
            top.remove();
            card = message.getCard() != null ? face(message.getCard(), null) : faceDown();
            card.setPosition(DECK_X, DECK_Y);
        } else {
            // In this branch the message's card both finds the discard and builds the face, so it
            // must be present.
            Card eaten = discards.get(message.getFrom()).removeCard(message.getCard());
            card = new CardView(message.getCard(), badge, faces.face(message.getCard()));
            card.setPosition(eaten.getX(), eaten.getY());
        }
        hands.get(message.getSeat()).addToFlying(card);
    }

    /**
     * Each card, in message order, is taken out of the laying seat's hand and replaced by a
     * face-up actor at that spot. The cards then either form a new stack in the seat's own melds
     * or are added to stack stackId of the target seat.
     */
    private void meld(PhomMeldMessage message) {
        List<Card> cards = new ArrayList<>();
        for (cards.model.Card card : message.getCards()) {
            cards.add(face(card, take(message.getSeat(), card)));
        }
        if (message.getTarget() == message.getSeat()) {
            CardStack stack = new CardStack(message.getStackId());
            stack.addCards(cards.toArray(new Card[0]));
            melds.get(message.getSeat()).addStacks(stack);
        } else {
            melds.get(message.getTarget()).addCardsTo(message.getStackId(), cards.toArray(new Card[0]));
        }
    }

    /**
     * Hides the turn cover. For each seat, it builds face-up actors for the remaining cards and
     * passes them to arrange with the seat's side, then fades out the seat's discard pile using
     * the back region.
     */
    private void end(PhomEndMessage message) {
        cover.setVisible(false);
        for (int seat = 0; seat < SIDES.length; seat++) {
            List<Card> left = new ArrayList<>();
            for (cards.model.Card card : message.getHands().get(seat)) {
                left.add(face(card, null));
            }
            hands.get(seat).arrange(left, SIDES[seat]);
            discards.get(seat).fadeOutCards(back);
        }
    }

    /**
     * Takes the card out of the seat's hand, or a face-down one where the seat's hand is hidden,
     * and closes the gap.
     */
    private Card take(int seat, cards.model.Card card) {
        // Searches the flying cards in two passes: first for an actor showing an equal card, then
        // for any actor without a card, so a face-up match always wins over a face-down one. For a
        // hidden seat with nine face-down actors, the first pass finds nothing and the second
        // picks the first of them. card must not be null, because equals is called on it.
        CardPile hand = hands.get(seat);
        List<Card> held = hand.takeFlying();
        Card taken = null;
        for (Card actor : held) {
            if (taken == null && card.equals(actor.getCard())) {
                taken = actor;
            }
        }
        for (Card actor : held) {
            if (taken == null && actor.getCard() == null) {
                taken = actor;
            }
        }
        // The remaining actors are re-added from the seat's HAND start in their old order, which
        // closes the gap left by the removed one.
        held.remove(taken);
        hand.setCurrent(HAND[seat][0], HAND[seat][1]);
        for (Card actor : held) {
            hand.addToFlying(actor);
        }
        return taken;
    }

    /**
     * A face-up card where the one it stands for was, if it was anywhere. The card actors draw at
 * their own position whatever group holds them.
     */
    private Card face(cards.model.Card card, Card from) {
        // Makes a new actor on every call; from only supplies the starting position, so a null
        // from leaves the default position.
        Card face = new CardFace(card, Collections.singletonList(faces.face(card)), badge, back, false);
        if (from != null) {
            face.setPosition(from.getX(), from.getY());
        }
        return face;
    }

    /**
     * A CardFace with no card behind it; take's second pass recognises hidden cards by this null
     * card.
     */
    private Card faceDown() {
        return new CardFace(null, Collections.singletonList(back), badge, back, false);
    }
}
