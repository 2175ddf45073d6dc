/*
 * Draws one seat at the card table as a libGDX scene2d group. While cards are dealt it shows a
 * face-down pile; afterwards it lays the seat's cards out in three rows, with a label naming the
 * hand of the whole set or of one row. The constructor and reset both call layoutForPosition,
 * which places the anchor panel first and then positions the deck, counter, corner label, chip and
 * flag relative to it for one of four seat positions. showHand stores the card collection and
 * rebuilds the card actors row by row into three lists. The reveal methods then read those lists
 * to uncover some rows, cover others and resolve the hand shown in the label. The row lists and
 * the stored collection are filled only by showHand, so every reveal works on the cards from its
 * latest non-empty call.
 */
package app.table.seat;

import cards.model.Card;
import app.cards.sort.CardComparator;
import cards.actors.CardImage;
import app.cards.view.TokenLabel;
import app.game.GameTable;
import cards.handrank.HandEvaluator;
import cards.handrank.HandKind;
import cards.handrank.HandResolver;
import cards.handrank.HandResult;
import cards.handrank.HandType;
import app.table.HandLabel;
import app.table.ResultLabel;
import app.table.SeatBase;
import app.table.position.SeatPosition;
import app.game.Injector;
import app.ui.assets.AppAssets;
import app.game.core.display.scale.ScaleProvider;
import app.ui.widget.Badge;
import app.ui.widget.CardBack;
import app.ui.widget.Corner;
import app.ui.widget.Icon;
import app.ui.widget.NumberLabel;
import app.ui.widget.Panel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A seat panel whose card actors sit in cardGroup, behind the seat's other actors, while the
 * inherited anchor, flag, chip and labels are placed around the anchor's position.
 */
public class SeatView extends BaseTablePanel {
    /**
     * Shared by every seat because it is static; used only to sort the throwaway copy in showHand.
     */
    private static final CardComparator cardComparator = new CardComparator();

    private final SeatPosition position;
    private final SeatBase deckView;

    private final Group cardGroup;

    private final TextureRegion cardBackTexture;
    /**
     * The collection object last given to showHand, kept as is rather than copied; revealCards
     * rebuilds the rows from it.
     */
    private Collection<Card> cards;
    // Whether this seat is currently highlighted as the active one.
    boolean active;
    /**
     * Only its width is read, to centre or right-align the anchor; the height is fixed at 720
     * throughout layoutForPosition.
     */
    private final ScaleProvider viewport;

    /**
     * Card actors of the first, second and last row, filled by the layout methods in the order the
     * cards are given and read by the reveal methods to uncover one row and re-cover others. They
     * are cleared in showHand when it has cards, and in reset.
     */
    private List<Actor> primaryCards = new ArrayList<Actor>();
    private List<Actor> secondaryCards = new ArrayList<Actor>();
    private List<Actor> tertiaryCards = new ArrayList<Actor>();
    /**
     * Resolves one row at a time, from the cards carried by that row's actors.
     */
    private HandResolver handResolver = new HandResolver();

    /**
     * Order matters here: layoutForPosition must run before the label placement below, because
     * that placement reads the anchor position it sets.
     */
    public SeatView(ScaleProvider viewport,
                    SeatPosition position,
                    SeatBase deckView,
                    GameTable table,
                    Panel anchor,
                    Badge badges,
                    Icon dealerButton,
                    TokenLabel tokenCounter,
                    NumberLabel counter,
                    Actor chip,
                    Actor overlay,
                    Actor nameLabel,
                    Actor indicator,
                    Actor flag,
                    HandLabel handLabel,
                    ResultLabel resultLabel,
                    TextureRegion cardBackTexture) {
        super(viewport,
                table,
                anchor,
                badges,
                dealerButton,
                tokenCounter,
                counter,
                chip,
                overlay,
                nameLabel,
                indicator,
                flag,
                handLabel,
                resultLabel,
                position);
        this.viewport = viewport;
        this.position = position;
        this.deckView = deckView;
        this.cardBackTexture = cardBackTexture;
        addActor(deckView);
        addActor(this.chip);
        // The chip starts shrunk and hidden; revealHand shows it and reset hides it again.
        this.chip.setScale(0.7f);
        this.chip.setVisible(false);

        cardGroup = new Group();
        addActor(cardGroup);
        // Moving cardGroup to the front of this panel's child list makes it draw first, so every
        // other child of the panel draws on top of the cards.
        cardGroup.toBack();

        // Default location for the player.
        layoutForPosition();

        // The right seat is skipped because layoutForPosition already put its name and hand labels
        // to the left of the anchor; setting them here would move them back onto the anchor's x.
        if (position != SeatPosition.RIGHT) {
            resultLabel.setPosition(anchor.getX(), anchor.getY() + 20);
            handLabel.setPosition(anchor.getX(), anchor.getY() + 20);
            this.nameLabel.setPosition(this.anchor.getX(),
                    this.anchor.getY());

        }

        // The overlay ignores touches so it does not take input meant for actors beneath it, and
        // the badges are raised last so they end up above the overlay.
        this.overlay.setTouchable(Touchable.disabled);
        this.overlay.toFront();
        badges.toFront();
    }

    /**
     * Left empty, so a layout change moves nothing; positions come only from layoutForPosition,
     * which runs in the constructor and in reset.
     */
    @Override
    public void onLayoutChanged() {

    }

    /**
     * Places the anchor for this seat within an area 720 high and as wide as the viewport, then
     * sets the other actors relative to it, so the anchor must be placed first in every case. The
     * pile gets the same spot for every seat, (w / 2 - 22, 360). Example for TOP with w = 1280 and
     * an anchor 200 by 100: the anchor goes to (540, 607) and the deck counter to (745, 660).
     */
    private void layoutForPosition() {
        float w = viewport.getWidth();
        switch (position) {
            case TOP:
                anchor.setPosition((w - anchor.getWidth()) / 2f, 720f - anchor.getHeight() - 13);

                deckView.setCardsPosition(w / 2f - 22, 720f / 2f);
                deckView.setCounterPosition(anchor.getX() + anchor.getWidth() + 5, anchor.getY() + 53);
                cornerLabel.setCorner(Corner.TOP_LEFT);
                cornerLabel.setCornerPosition(anchor.getX() + anchor.getWidth() + 4, anchor.getY() + anchor.getHeight() / 2 - 10);

                chip.setPosition(anchor.getX() - 5, anchor.getY() - chip.getHeight() + 5);
                indicator.setPosition(anchor.getX() + 30, anchor.getY());
                flag.setPosition(anchor.getX() + anchor.getWidth(), anchor.getY());
                break;
            case LEFT:
                // Anchor sits 5 from the left edge and is centred vertically: with an anchor 100
                // high its y is (720 - 100) / 2 = 310.
                anchor.setPosition(5, (720f - anchor.getHeight()) / 2f);
                deckView.setCardsPosition(w / 2f - 22, 720f / 2f);
                deckView.setCounterPosition(anchor.getX() + 5, anchor.getY() + anchor.getHeight() + 60);
                cornerLabel.setCorner(Corner.TOP_LEFT);
                cornerLabel.setCornerPosition(anchor.getX(), anchor.getY() + anchor.getHeight() + 40);

                chip.setPosition(anchor.getX() + anchor.getWidth() + 2, anchor.getY());
                flag.setPosition(anchor.getX() + 20, anchor.getY() + anchor.getHeight());
                break;

            case RIGHT:
                // Mirrors the left seat at 5 from the right edge; the labels, indicator, chip and
                // flag then get negative x offsets so they sit to the left of the anchor.
                anchor.setPosition(w - anchor.getWidth() - 5, (720f - anchor.getHeight()) / 2f);
                deckView.setCardsPosition(w / 2f - 22, 720f / 2f);
                deckView.setCounterPosition(anchor.getX() - 75, anchor.getY() - 55);
                cornerLabel.setCorner(Corner.TOP_RIGHT);
                cornerLabel.setCornerPosition(anchor.getX() + anchor.getWidth(), anchor.getY() + anchor.getHeight() + 45);
                nameLabel.setPosition(anchor.getX() - nameLabel.getWidth() - 40, anchor.getY());
                handLabel.setPosition(anchor.getX() - handLabel.getWidth() - 10, anchor.getY() + 20);
                indicator.setPosition(anchor.getX() - indicator.getWidth() - 10, anchor.getY() + 20);
                chip.setPosition(anchor.getX() - anchor.getWidth() - 3, anchor.getY());
                flag.setPosition(anchor.getX() - anchor.getWidth() + 15, anchor.getY() + anchor.getHeight());
                break;
            case BOTTOM:
                // Centred, then shifted 30 to the left and set 4 above the bottom edge.
                anchor.setPosition((w - anchor.getWidth()) / 2f - 30, 4);
                deckView.setCardsPosition(w / 2f - 22, 720f / 2f);
                deckView.setCounterPosition(anchor.getX() + anchor.getWidth() + 2, anchor.getY() + 55);
                cornerLabel.setCorner(Corner.TOP_RIGHT);
                cornerLabel.setCornerPosition(anchor.getX() + anchor.getWidth() / 2, anchor.getY() + anchor.getHeight() - 10);
                chip.setPosition(anchor.getX() + 80, anchor.getY() + getHeight() + 50);
                flag.setPosition(anchor.getX() + 80, anchor.getY() + getHeight() + 50);
                break;

        }
        // Runs after the switch so that every seat's flag ignores touches and is raised above the
        // actors placed so far.
        flag.setTouchable(Touchable.disabled);
        flag.toFront();

    }

    @Override
    public void deal(Collection<Card> cards) {
        // clearCards runs before showCardBacks adds new backs, so each deal builds its pile afresh
        // instead of adding to the previous one.
        deckView.clearCards();
        flag.setVisible(false);
        showCardBacks(cards);


    }


    /**
     * Adds thirteen card backs to the pile whatever the size of the collection given, which is not
     * read. It then sets the pile to state 0, the same state flipDeckDown uses.
     */
    protected void showCardBacks(Collection<Card> cards) {
        deckView.setVisible(true);
        for (int i = 0; i < 13; i++) {
            deckView.addCard(new CardBack(cardBackTexture));
        }
        deckView.setState(0);
    }

    /**
     * Keeps the collection reference and hides the pile, then rebuilds this seat's card actors.
     */
    @Override
    public void showHand(Collection<Card> cards) {

        this.cards = cards;
        deckView.setVisible(false);


        // Only a copy is sorted; the cards are laid out in the order given.
        List<Card> handCards = new ArrayList<Card>(cards);
        Collections.sort(handCards, cardComparator);
        // An empty collection still replaces the stored reference and hides the pile, but leaves
        // the row lists and cardGroup as they were.
        if (!cards.isEmpty()) {
            primaryCards.clear();
            secondaryCards.clear();
            tertiaryCards.clear();
            // Each position has its own layout method; they share the row rules and differ only in
            // the base corner of the grid.
            switch (position) {
                case TOP:
                    layoutTop(cards, 42);
                    break;
                case LEFT:
                    layoutLeft(cards, 42);
                    break;
                case RIGHT:
                    layoutRight(cards, 42);
                    break;
                case BOTTOM:
                    layoutBottom(cards, 42);
                    break;
            }
        }


    }

    /**
     * Builds one face-down actor per card on a grid with 52.5 spacing, based at anchor x + 75 and
     * anchor y. column is incremented before placing, so the first card of each row lands at base
     * x + 52.5 and the fifth at base x + 262.5.
     */
    private void layoutBottom(Collection<Card> cards, float cardOverlap) {
        float x = anchor.getX() + 75;
        float y = anchor.getY();
        flag.setVisible(false);
        // Removes the actors of any earlier layout; showHand has already cleared the row lists.
        cardGroup.clear();
        float offset = 0f;
        int row = 0;
        int column = 0;
        for (Card card : cards) {
            CardImage cardView = cardFactory.create(card);
            // The first two rows take five cards each, all further cards go to the last row.
            if (column > 4 && (row == 0 || row == 1)) {
                row += 1;
                offset = 52.5f;
                column = 0;
            }
            // Row 2 never holds a card: on the eleventh card the check above moves row from 1 to
            // 2, and this one moves it straight on to 3 with offset 105. After that the check
            // above no longer applies, so column keeps growing and every later card extends the
            // last row; thirteen cards give rows of 5, 5 and 3.
            if (row == 2) {
                row += 1;
                offset = 105f;
                column = 0;
            }
            // Because row 2 is always skipped, every card lands in exactly one of the three lists.
            if (row == 0) {
                primaryCards.add(cardView);
            } else if (row == 1) {
                secondaryCards.add(cardView);
            } else if (row == 3) {
                tertiaryCards.add(cardView);
            }

            column += 1;

            // Offset is added to y, and scene2d's y grows upward, so the second row sits 52.5
            // above the first and the last row 105 above it.
            cardView.setPosition(x + column * 52.5f, y + offset);
            cardView.setScale(0.6f);
            // Every card starts out showing cardBackTexture; the reveal methods later pass null to
            // setTexture to uncover a row.
            cardView.setTexture(cardBackTexture);

            cardGroup.addActor(cardView);
        }
        // toFront moves an actor to the end of its group's children, so raising the last row first
        // and the first row last leaves the first row drawn on top where rows overlap.
        for (Actor card : tertiaryCards) {
            card.toFront();
        }
        for (Actor card : secondaryCards) {
            card.toFront();
        }
        for (Actor card : primaryCards) {
            card.toFront();
        }

    }

    /**
     * Same row rules as layoutBottom, with the grid based 75 right of the anchor and 34.5 below
     * it.
     */
    private void layoutTop(Collection<Card> cards, float cardOverlap) {
        float x = anchor.getX() + 75;
        float y = anchor.getY() - 34.5f;
        flag.setVisible(false);
        cardGroup.clear();
        float offset = 0f;
        int row = 0;
        int column = 0;
        for (Card card : cards) {
            CardImage cardView = cardFactory.create(card);
            if (column > 4 && (row == 0 || row == 1)) {
                row += 1;
                offset = 52.5f;
                column = 0;
            }
            if (row == 2) {
                row += 1;
                offset = 105f;
                column = 0;
            }
            if (row == 0) {
                primaryCards.add(cardView);
            } else if (row == 1) {
                secondaryCards.add(cardView);
            } else if (row == 3) {
                tertiaryCards.add(cardView);
            }

            column += 1;
            cardView.setPosition(x + column * 52.5f, y + offset);
            cardView.setTexture(cardBackTexture);
            cardView.setScale(0.6f);

            cardGroup.addActor(cardView);
        }
        for (Actor card : tertiaryCards) {
            card.toFront();
        }
        for (Actor card : secondaryCards) {
            card.toFront();
        }
        for (Actor card : primaryCards) {
            card.toFront();
        }
    }

    /**
     * Same row rules as layoutBottom, with the grid based at anchor x - 220.5 and anchor y -
     * 211.5; the first column lands at anchor x - 168 and the fifth at anchor x + 42.
     */
    private void layoutRight(Collection<Card> cards, float cardOverlap) {
        float x = anchor.getX() - 220.5f;
        float y = anchor.getY() - 211.5f;
        flag.setVisible(false);
        cardGroup.clear();
        float offset = 0f;
        int row = 0;
        int column = 0;
        for (Card card : cards) {
            CardImage cardView = cardFactory.create(card);
            if (column > 4 && (row == 0 || row == 1)) {
                row += 1;
                offset = 52.5f;
                column = 0;
            }
            if (row == 2) {
                row += 1;
                offset = 105f;
                column = 0;
            }
            if (row == 0) {
                primaryCards.add(cardView);
            } else if (row == 1) {
                secondaryCards.add(cardView);
            } else if (row == 3) {
                tertiaryCards.add(cardView);
            }

            column += 1;
            cardView.setPosition(x + column * 52.5f, y + offset);
            cardView.setTexture(cardBackTexture);
            cardView.setScale(0.6f);

            cardGroup.addActor(cardView);
        }
        for (Actor card : tertiaryCards) {
            card.toFront();
        }
        for (Actor card : secondaryCards) {
            card.toFront();
        }
        for (Actor card : primaryCards) {
            card.toFront();
        }
    }

    /**
     * Same row rules as layoutBottom, with the grid based 60 left of the anchor and 4.5 above its
     * top edge, so the first row lies just above the left seat's panel.
     */
    private void layoutLeft(Collection<Card> cards, float cardOverlap) {
        float x = anchor.getX() - 60;
        float y = anchor.getY() + anchor.getHeight() + 4.5f;
        flag.setVisible(false);
        cardGroup.clear();
        float offset = 0f;
        int row = 0;
        int column = 0;
        for (Card card : cards) {
            CardImage cardView = cardFactory.create(card);
            if (column > 4 && (row == 0 || row == 1)) {
                row += 1;
                offset = 52.5f;
                column = 0;
            }
            if (row == 2) {
                row += 1;
                offset = 105f;
                column = 0;
            }
            if (row == 0) {
                primaryCards.add(cardView);
            } else if (row == 1) {
                secondaryCards.add(cardView);
            } else if (row == 3) {
                tertiaryCards.add(cardView);
            }
            column += 1;
            cardView.setPosition(x + column * 52.5f, y + offset);
            cardView.setTexture(cardBackTexture);
            cardView.setScale(0.6f);

            cardGroup.addActor(cardView);
        }
        for (Actor card : tertiaryCards) {
            card.toFront();
        }
        for (Actor card : secondaryCards) {
            card.toFront();
        }
        for (Actor card : primaryCards) {
            card.toFront();
        }
    }

    /**
     * Returns the seat to its look before a deal: row lists and card actors are dropped, the pile
     * is hidden, actors are re-placed by layoutForPosition, and the flag, indicator, chip and
     * overlay are hidden.
     */
    @Override
    public void reset() {
        super.reset();

        primaryCards.clear();
        secondaryCards.clear();
        tertiaryCards.clear();

        // Null until the first showHand. Because the stored reference is the caller's collection,
        // clear empties it for the caller too, and a later revealCards finds it empty and skips
        // its work.
        if (this.cards != null) {
            this.cards.clear();
        }
        this.cardGroup.clear();
        this.deckView.setVisible(false);
        layoutForPosition();
        this.flag.setVisible(false);
        this.indicator.setVisible(false);
        this.chip.setVisible(false);
        this.overlay.setVisible(false);

    }

    /**
     * Marks this seat as the active one; setSelected undoes each of these three changes.
     */
    @Override
    public void activate() {
        anchor.setHighlighted(true);
        flag.setVisible(true);
        flag.toFront();
        active = true;
    }

    /**
     * Rebuilds the rows from the stored cards through showHand, then clears the back texture on
     * every card so all rows are uncovered, keeps the first row on top and hides the hand label.
     * With no stored cards nothing on screen changes.
     */
    @Override
    public void revealCards() {
        System.out.println("card"+cards);
        if (cards != null&&cards.size()>0) {
            showHand(cards);
            for (Actor card : tertiaryCards) {
                card.toFront();
                ((CardImage) card).setTexture(null);
            }
            for (Actor card : secondaryCards) {
                card.toFront();
                ((CardImage) card).setTexture(null);
            }
            for (Actor card : primaryCards) {
                card.toFront();
                ((CardImage) card).setTexture(null);
            }
            handLabel.setVisible(false);
        }

    }

    @Override
    public void onSeatClear() {

    }

    /**
     * The argument is not read: every call clears the highlight, hides the flag and sets active to
     * false.
     */
    @Override
    public void setSelected(boolean value) {

        anchor.setHighlighted(false);
        flag.setVisible(false);
        active = false;
    }

    /**
     * flipDeckUp sets the pile to state 1; flipDeckDown sets state 0, which is also the state
     * showCardBacks leaves a new pile in.
     */
    @Override
    public void flipDeckUp() {
        deckView
                .setState(1);
    }

    @Override
    public void flipDeckDown() {
        deckView
                .setState(0);

    }

    /**
     * Shows the chip and the label for the whole stored collection, then uncovers every row. The
     * actors are not rebuilt here, so the rows uncovered are the ones built by the last showHand.
     */
    @Override
    public void revealHand() {
        chip.setVisible(true);

        showResult(cards);
        for (Actor card : tertiaryCards) {
            ((CardImage) card).setTexture(null);
        }
        for (Actor card : primaryCards) {
            ((CardImage) card).setTexture(null);
        }
        for (Actor card : secondaryCards) {
            ((CardImage) card).setTexture(null);
        }

    }

    /**
     * The collection is cast to a raw List for HandEvaluator, so it must be a List at runtime or
     * the cast throws ClassCastException. A null result leaves the label's text, position and
     * visibility unchanged.
     */
    private void showResult(Collection<Card> cards) {

        HandType result = HandEvaluator.evaluate((List) cards);
        if (result != null) {
            handLabel.showType(result);
            // Each seat puts the label at its own offset from the anchor; the same four offsets
            // recur in showFinalHand and onRevealFront.
            if (position == SeatPosition.TOP) {
                handLabel.setPosition(anchor.getX() + 165, anchor.getY() - 20);
            } else if (position == SeatPosition.LEFT) {
                handLabel.setPosition(anchor.getX() + 55, anchor.getY() + anchor.getHeight() + 12);
            } else if (position == SeatPosition.RIGHT) {
                handLabel.setPosition(anchor.getX() - 85, anchor.getY() - 170);
            } else if (position == SeatPosition.BOTTOM) {
                handLabel.setPosition(anchor.getX() + 165, anchor.getY() - anchor.getHeight() + 160);
            }
            handLabel.setVisible(true);
        }

    }

    /**
     * revealCards hides the label, so reveal, placement and setVisible must come after it. The
     * textures are cleared again at the end, which also uncovers whatever the row lists hold when
     * revealCards skipped its work for lack of stored cards.
     */
    @Override
    public void showFinalHand() {
        revealCards();
        //show final hand
        handLabel.reveal();

        if (position == SeatPosition.TOP) {
            handLabel.setPosition(anchor.getX() + 165, anchor.getY() - 20);
        } else if (position == SeatPosition.LEFT) {
            handLabel.setPosition(anchor.getX() + 55, anchor.getY() + anchor.getHeight() + 12);
        } else if (position == SeatPosition.RIGHT) {
            handLabel.setPosition(anchor.getX() - 85, anchor.getY() - 170);
        } else if (position == SeatPosition.BOTTOM) {
            handLabel.setPosition(anchor.getX() + 165, anchor.getY() - anchor.getHeight() + 160);
        }
        handLabel.setVisible(true);
        for (Actor card : tertiaryCards) {
            ((CardImage) card).setTexture(null);
        }
        for (Actor card : primaryCards) {
            ((CardImage) card).setTexture(null);
        }
        for (Actor card : secondaryCards) {
            ((CardImage) card).setTexture(null);
        }

    }

    /**
     * Uncovers the first row and names its hand, leaving the other rows as they are; the middle
     * and back reveals instead cover the earlier rows again.
     */
    @Override
    public void onRevealFront() {

        List<Card> primary = new ArrayList<>();
        for (Actor card : primaryCards) {
            card.toFront();
            ((CardImage) card).setTexture(null);
            primary.add(((CardImage) card).getCard());

        }

        // The hand is resolved from the cards carried by the row's actors, in row order, not from
        // the stored collection.
        HandResult result = handResolver.resolve(primary);

        handLabel.showKind(result.getKind());
        if (position == SeatPosition.TOP) {
            handLabel.setPosition(anchor.getX() + 165, anchor.getY() - 20);
        } else if (position == SeatPosition.LEFT) {
            handLabel.setPosition(anchor.getX() + 55, anchor.getY() + anchor.getHeight() + 12);
        } else if (position == SeatPosition.RIGHT) {
            handLabel.setPosition(anchor.getX() - 85, anchor.getY() - 170);
        } else if (position == SeatPosition.BOTTOM) {
            handLabel.setPosition(anchor.getX() + 165, anchor.getY() - anchor.getHeight() + 160);
        }
        handLabel.setVisible(true);
        handLabel.toFront();

    }

    /**
     * Uncovers the second row and covers the first again with the card back from AppAssets,
     * fetched through Injector rather than taken from the cardBackTexture field. The third row is
     * not touched.
     */
    @Override
    public void onRevealMiddle() {
        List<Card> secondary = new ArrayList<>();
        for (Actor card : secondaryCards) {
            card.toFront();
            secondary.add(((CardImage) card).getCard());
            ((CardImage) card).setTexture(null);

        }
        for (Actor card : primaryCards) {
            ((CardImage) card).setTexture(Injector.getInstance().get(AppAssets.class).cardBack);
        }
        HandResult hand = handResolver.resolve(secondary);
        // A full house, straight flush or four of a kind in this row goes through showHighlight;
        // any other kind goes through showKind.
        if (hand.getKind() == HandKind.FULL_HOUSE
                || hand.getKind() == HandKind.STRAIGHT_FLUSH
                || hand.getKind() == HandKind.FOUR_OF_A_KIND) {
            handLabel.showHighlight(hand.getKind());
        } else {
            handLabel.showKind(hand.getKind());
        }

        // The label sits higher than for the first row, beside the second row: 48 higher on top,
        // 53 on the left, 35 on the right, and 60 higher and 10 further left at the bottom.
        if (position == SeatPosition.TOP) {
            handLabel.setPosition(anchor.getX() + 165, anchor.getY() + 28);
        } else if (position == SeatPosition.LEFT) {
            handLabel.setPosition(anchor.getX() + 55, anchor.getY() + anchor.getHeight() + 65);
        } else if (position == SeatPosition.RIGHT) {
            handLabel.setPosition(anchor.getX() - 85, anchor.getY() - 135);
        } else if (position == SeatPosition.BOTTOM) {
            handLabel.setPosition(anchor.getX() + 155, anchor.getY() - anchor.getHeight() + 220);
        }
        handLabel.setVisible(true);
        handLabel.toFront();

    }

    /**
     * Uncovers the last row and covers the first two with the AppAssets card back, so only this
     * row shows its faces. Unlike the middle row, every kind here goes through showKind, and the
     * label is placed higher again, beside the last row.
     */
    @Override
    public void onRevealBack() {
        List<Card> tertiary = new ArrayList<>();
        for (Actor card : tertiaryCards) {
            card.toFront();
            tertiary.add(((CardImage) card).getCard());
            ((CardImage) card).setTexture(null);
        }
        for (Actor card : primaryCards) {
            ((CardImage) card).setTexture(Injector.getInstance().get(AppAssets.class).cardBack);
        }

        for (Actor card : secondaryCards) {
            ((CardImage) card).setTexture(Injector.getInstance().get(AppAssets.class).cardBack);
        }

        HandResult hand = handResolver.resolve(tertiary);

        handLabel.showKind(hand.getKind());
        if (position == SeatPosition.TOP) {
            handLabel.setPosition(anchor.getX() + 110, anchor.getY() + 80);
        } else if (position == SeatPosition.LEFT) {
            handLabel.setPosition(anchor.getX() + 15, anchor.getY() + anchor.getHeight() + 150);
        } else if (position == SeatPosition.RIGHT) {
            handLabel.setPosition(anchor.getX() - 110, anchor.getY() - 70);
        } else if (position == SeatPosition.BOTTOM) {
            handLabel.setPosition(anchor.getX() + 155, anchor.getY() - anchor.getHeight() + 275);
        }
        handLabel.setVisible(true);
        handLabel.toFront();

    }

    /**
     * Follows the same steps as showFinalHand, except that it calls conceal on the label instead
     * of reveal and puts the bottom seat's label 45 lower. It does not clear the textures a second
     * time.
     */
    @Override
    public void showOutcome() {
        revealCards();
        handLabel.conceal();
        if (position == SeatPosition.TOP) {
            handLabel.setPosition(anchor.getX() + 165, anchor.getY() - 20);
        } else if (position == SeatPosition.LEFT) {
            handLabel.setPosition(anchor.getX() + 55, anchor.getY() + anchor.getHeight() + 12);
        } else if (position == SeatPosition.RIGHT) {
            handLabel.setPosition(anchor.getX() - 85, anchor.getY() - 170);
        } else if (position == SeatPosition.BOTTOM) {
            handLabel.setPosition(anchor.getX() + 165, anchor.getY() - anchor.getHeight() + 115);
        }
        handLabel.setVisible(true);
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onDispose() {

    }

}
