/*
 * Shows one player's cards at a game table, lays them out in three rows and reacts to the round's
 * phase callbacks inherited from BaseTablePanel. Cards arrive through deal/dealCards, which builds
 * CardImage actors into the row lists and cardActors. layoutCards then moves those same actors
 * into either a compact stacked layout (op 1) or a larger editing layout (op 2), and compareRows
 * resolves each row to fill the result panel. The row lists, cardActors, cards and buttonTable are
 * shared state that each phase method clears or rebuilds, and reset empties them for the next
 * round. The final card order goes back through dealer.onSubmit, and a special hand found by
 * HandEvaluator goes to dealer.onSpecialHand.
 */
package app.table.seat;

import app.controller.TableCallback;
import app.media.CardStyles;
import app.media.EffectLibrary;
import app.media.EffectPlayer;
import app.screen.ScreenType;
import app.table.ActionPanel;
import app.table.FeatureLabel;
import app.table.HintPanel;
import app.table.InfoPanel;
import app.table.ShowResultTask;
import app.game.core.display.scale.ScaleProvider;
import app.ui.views.DeckView;
import app.ui.views.PlayerView;

import cards.actors.CardActorFactory;
import cards.actors.CardImage;
import cards.handrank.HandEvaluator;
import cards.handrank.HandKind;
import cards.handrank.HandResolver;
import cards.handrank.HandResult;
import cards.handrank.HandRules;
import cards.handrank.HandType;
import cards.model.Card;
import app.game.GameTable;

import app.ui.widget.Corner;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import app.ui.widget.NumberLabel;
import app.table.seat.SeatView;
import ui.widgets.TableListener;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds on BaseTablePanel, which supplies anchor, the side labels, topPanel, bottomPanel,
 * cardFactory and the base reset; the listener classes constructed with this panel act on it
 * through its package-visible members.
 */
public class TablePanel extends BaseTablePanel {

    /**
     * Each row list holds CardImage actors in left-to-right order; compareRows and the reveal
     * methods cast every entry to CardImage, so only card actors may be added.
     */
    List<Actor> frontRow = new ArrayList<>();
    List<Actor> middleRow = new ArrayList<>();
    List<Actor> backRow = new ArrayList<>();
    /**
     * Every dealt card actor in deal order; layoutCards re-lays these and submitSelection reads
     * them, and within this class only reset empties the list.
     */
    List<Actor> cardActors = new ArrayList<>();

    /**
     * Resolves a row's cards to a HandResult whose kind labels that row in the result and info
     * panels.
     */
    HandResolver handResolver = new HandResolver();

    final Button showButton;
    Table buttonTable;
    final Group cardGroup;

    final TableListener tableCallback;
    final TableCallback dealer;

    private Image background;
    private final Button passButton;
    private final Button rearrangeButton;
    private final Button surrenderButton;
    private final Button sortButton;
    private final Map<Card, CardImage> cardActorMap;
    /**
     * Last hand given to dealCards or showHand; arrangeCards and the reveal callbacks evaluate it
     * again, so it must be set before they run.
     */
    private Collection<Card> cards;
    public final PlayerView playerView;
    public final DeckView deckView;
    InfoPanel infoPanel;
    HintPanel hintPanel;
    private Group extraGroup;
    private ShowResultTask resultPanel;
    private ActionPanel actionPanel;

    private float width;
    private float height;
    /**
     * open is set by activate and setOpen and cleared by the button methods, passed by markPassed
     * and onSeatClear, and finished only by onReady and reset.
     */
    private boolean open = false;
    private boolean passed = false;
    private boolean finished = false;
    boolean dealing;
    boolean flag = false;
    boolean revealed;
    final ActorGestureListener gestureListener = new CardGestureListener(this);

    /**
     * Places the seat's widgets relative to anchor and adds them as children; later additions draw
     * above earlier ones, so buttonTable, added last, sits over the cards, and topPanel is pushed
     * to the back.
     */
    public TablePanel(ScaleProvider scaleProvider, TableCallback dealer, TableListener tableCallback, Button showBtn, Button sortBtn, Button passBtn, Button rearrangeBtn, Button surrenderBtn, GameTable table, SeatView seat0, LabelStyle style, Skin skin, CardActorFactory cardFactory, NumberLabel cornerLabel, Actor topPanel, Actor bottomPanel, Actor leftLabel, Actor rightLabel, Actor overlay, InfoPanel info, FeatureLabel featureText, HintPanel hint, ShowResultTask resultPanel, ActionPanel actionPanel,Group extraGroup, PlayerView player, DeckView deckView, Image background) {
        super(scaleProvider, table, seat0, style, skin, cardFactory, cornerLabel, topPanel, bottomPanel, leftLabel, rightLabel, overlay, info, featureText, ScreenType.MAIN);

        this.tableCallback = tableCallback;
        this.dealer = dealer;
        this.infoPanel = info;
        this.playerView = player;
        this.deckView = deckView;
        this.background=background;
        this.topPanel.setVisible(false);
        addActor(this.topPanel);
        this.topPanel.toBack();
        this.width = scaleProvider.getWidth();
        // Height is fixed at 720 while width follows the scale provider, so the background covers
        // the full width by 720 units.
        this.height = 720;
        this.background.setSize(this.width, this.height);
        this.background.setPosition(0, 0);
        this.background.setVisible(false);
        addActor(background);
        // The side labels, corner label and panels below take their offsets from anchor, so it is
        // placed first.
        this.anchor.setPosition(200, 5);
        this.leftLabel.setPosition(this.anchor.getX() - this.leftLabel.getWidth() - 40, this.anchor.getY());
        this.rightLabel.setPosition(this.anchor.getX() + seat0.getWidth() + 10, this.anchor.getY() + seat0.getHeight() - 10);

        this.cardGroup = new Group();
        this.cardActorMap = new HashMap<>(10);
        this.cornerLabel.setCorner(Corner.TOP_LEFT);
        this.cornerLabel.setCornerPosition(seat0.getX() + seat0.getWidth() + 10, seat0.getHeight() + 40);

        this.passButton = passBtn;
        // These three buttons are not added as children here; they reach the screen only through
        // buttonTable cells, where the table layout decides their final bounds.
        this.passButton.setPosition(75, 2);
        this.rearrangeButton = rearrangeBtn;
        this.rearrangeButton.setPosition(75, 2);
        this.surrenderButton = surrenderBtn;
        this.surrenderButton.setPosition(75, 2);

        this.topPanel.setPosition(this.anchor.getX(), this.anchor.getY() + 10 + this.anchor.getHeight());
        this.topPanel.setScale(0.7f);
        this.infoPanel.setPosition(seat0.getX() + 278, seat0.getY() + 175);
        this.bottomPanel.setPosition(this.anchor.getX(), this.anchor.getY() + 10);
        // Clicks on the seat anchor go to SeatClickListener, which receives both this panel and
        // the seat.
        this.anchor.addListener(new SeatClickListener(this, seat0));

        this.showButton = showBtn;
        this.showButton.addListener(new ShowButtonListener(this));

        this.sortButton = sortBtn;
        this.sortButton.addListener(new SortButtonListener(this));

        this.passButton.addListener(new PassButtonListener(this));

        this.rearrangeButton.addListener(new RearrangeButtonListener(this));

        this.surrenderButton.addListener(new SurrenderButtonListener(this));

        this.buttonTable = new Table();
        this.buttonTable.setSize(200, 60);
        // buttonTable sits 170 units in from the right edge and 20 up from the bottom.
        this.buttonTable.setPosition(this.width - 170, 20);

        this.hintPanel = hint;
        this.resultPanel = resultPanel;
        this.actionPanel = actionPanel;
        this.extraGroup =extraGroup;

        this.infoPanel.toFront();
        // The action, result and hint panels start hidden; the reveal, show and deal steps turn
        // them on.
        this.actionPanel.setPosition(this.width - 190, 0);
        this.actionPanel.setVisible(false);
        this.addActor(this.actionPanel);
        this.resultPanel.setSize(225, 150);
        this.resultPanel.setPosition(13, 10);
        this.resultPanel.setVisible(false);
        this.addActor(this.resultPanel);
        this.hintPanel.setPosition(330, 180);
        this.hintPanel.setVisible(false);
        this.addActor(this.hintPanel);
        this.addActor(this.cardGroup);
        this.addActor(this.buttonTable);
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Lays out the existing cardActors first, then deals the new cards; dealCards clears cardGroup
     * again, so only the freshly created actors stay on screen.
     */
    public void showCards(int op, Collection<Card> cards){
        layoutCards(op);
        dealCards(cards);
    }

    /**
     * Moves the actors in cardActors into three rows with a 0.1 s delay and a 0.35 s slide. op 2
     * is the editing layout with background, wider spacing, 0.8 scale and a RowCardListener on
     * each card; op 1 stacks the rows for display; any other value only moves the cards.
     */
    public void layoutCards(int op) {
        this.frontRow.clear();
        this.middleRow.clear();
        this.backRow.clear();
        this.cardGroup.clear();

        int index = 0;
        // Card n of a row, counting from 1, lands at x = size * n + startx: in op 2 the first card
        // is at 394.5 and the fifth at 772.5, otherwise at 403 and 563.
        int startx=363;
        float posy = 0;
        float posx = 0;
        float size = 40;
        if(op==2)
        {
            this.background.setVisible(true);
            startx=300;
            size=94.5f;
        }
        // five cards go to the first row, five to the second, the rest to the third
        for (Actor actor : this.cardActors) {
            if (actor != null) {
                // posx counts the cards already in the row, so the sixth card (posx 5) opens row
                // two; at the eleventh card this branch raises index to 2 and the next check moves
                // it to 3, overwriting posy.
                if (posx > 4 && (index == 0 || index == 1)) {
                    index++;
                    posy = 129 / 2f;
                    if(op==2)
                        posy = 115.5f;
                    posx = 0;
                }

                if (index == 2) {
                    index++;
                    posy = 129f;
                    if(op==2)
                        posy = 231f;
                    posx = 0;
                }

                if (index == 0) {
                    this.frontRow.add(actor);
                } else if (index == 1) {
                    this.middleRow.add(actor);
                } else if (index == 3) {
                    this.backRow.add(actor);
                }

                posx++;
                actor.addAction(Actions.delay(0.1f, Actions.sequence(Actions.moveTo(size * posx+startx, posy, 0.35f))));
                actor.setScale(0.7f);
                this.cardGroup.addActor(actor);
                // Listeners from an earlier layout or from dealing, such as DealtCardListener, are
                // dropped so each layout installs only its own; op 1 leaves the cards without
                // listeners.
                actor.clearListeners();
                if(op==2) {
                    actor.setScale(0.8f);
                    actor.addListener(new RowCardListener(this));
                }
            }
        }
        // Calling toFront in back, middle, front order leaves the front row drawn over the other
        // two.
        if(op==1)
        {
            for (Actor actor : this.backRow) {
                actor.toFront();
            }
            for (Actor actor : this.middleRow) {
                actor.toFront();
            }
            for (Actor actor : this.frontRow) {
                actor.toFront();
            }
        }
        else
        if(op==2)
            compareRows();
        this.cardGroup.toFront();
    }

    /**
     * Creates a fresh CardImage for each card, starts it at the screen centre and slides it into
     * the editing layout after 0.5 s, then after 1.3 s hands over to the show step. A null or
     * empty collection still clears the rows and group but leaves the previous cards field
     * unchanged.
     */
    private void dealCards(Collection<Card> cards) {
        int index = 0;
        this.background.setVisible(true);
        this.leftLabel.setVisible(false);
        this.frontRow.clear();
        this.middleRow.clear();
        this.backRow.clear();
        this.cardGroup.clear();
        if (cards == null || cards.size() == 0)
            return;
        this.cards = cards;
        float posy = 0;
        float posx = 0;

        for (Card card : cards) {
            CardImage cardActor=cardFactory.create(card);
            if(posx>4 && (index==0 || index==1)){
                index++;
                posy = 115.5f;
                posx=0;
            }
            if(index==2){
                index++;
                posy = 231f;
                posx=0;
            }
            if (index == 0)
                this.frontRow.add(cardActor);
            else if(index == 1)
                this.middleRow.add(cardActor);
            else if(index == 3)
                this.backRow.add(cardActor);
            posx++;
            // Same geometry as layoutCards op 2: x = 94.5 * n + 300 and y 0, 115.5 or 231 for rows
            // one to three.
            cardActor.addAction(Actions.delay(0.5f, Actions.sequence(Actions.moveTo(94.5f * posx + 300, posy, 0.35f))));
            // The delayed moveTo takes its start point only when it begins, so every card flies
            // out from this centre spot.
            cardActor.setPosition(this.width / 2 - 22, this.height / 2);
            cardActor.setScale(0.8F);
            this.cardGroup.addActor(cardActor);
            cardActor.addListener(new DealtCardListener(this));
        }

        // items is the group's backing array and may hold null slots past its size, hence the null
        // check; the actors are appended to cardActors after any earlier entries.
        for (Actor actor : this.cardGroup.getChildren().items) {
            if (actor != null) {
                this.cardActors.add(actor);
            }
        }

        // Runs once the slides have ended (0.5 s delay plus 0.35 s move), offering the show button
        // and checking for a special hand.
        this.cardGroup.addAction(Actions.delay(1.3f, Actions.run(new Runnable() {
            @Override
            public void run() {
                buttonTable.clear();
                buttonTable.add(showButton).size(170, 92).expand().left();
                TablePanel.this.anchor.setVisible(false);
                hintPanel.setVisible(true);

                // detectHand also notifies the dealer; a special hand is stacked compactly and
                // labelled, otherwise the rows are compared in the editing layout.
                HandType foundedHand = detectHand(cards);

                if (foundedHand != null) {
                    arrangeCards();
                    showHandType(foundedHand);
                } else {
                    compareRows();
                }
            }
        })));

        this.cardGroup.toFront();
    }

    @Override
    public void deal(Collection<Card> cards) {
        dealCards(cards);
    }

    /**
     * Evaluates the whole hand, labels it and calls dealer.onSpecialHand when it matches; the cast
     * needs cards to be a List, otherwise a ClassCastException is thrown.
     */
    private HandType detectHand(Collection<Card> cards) {
        HandType foundedHand = HandEvaluator.evaluate((List<Card>) cards);

        if (foundedHand != null) {
            showHandType(foundedHand);
            this.dealer.onSpecialHand(cards);

        }
        return foundedHand;
    }

    /**
     * Same evaluation without notifying the dealer, used when rearranging; a null or empty
     * collection returns null before evaluating.
     */
    private HandType detectHandQuietly(Collection<Card> cards) {
        HandType foundedHand = null;
        if (cards == null || cards.size() == 0)
            return null;

        foundedHand = HandEvaluator.evaluate((List<Card>) cards);

        if (foundedHand != null) {
            showHandType(foundedHand);
        }

        return foundedHand;
    }

    /**
     * Shows the hand name in infoPanel just above the seat and reveals topPanel above the anchor.
     */
    private void showHandType(HandType foundedHand) {
        infoPanel.showHandType(foundedHand);
        infoPanel.setVisible(true);
        infoPanel.setPosition(anchor.getX() + 95, anchor.getY() + 165);
        topPanel.setPosition(anchor.getX() - 5, anchor.getY() + anchor.getHeight() + 5);
        topPanel.setVisible(true);
    }

    /**
     * Resolves each row's cards, fills the result panel in back, middle, front order and shows the
     * alert only when HandRules.check returns true. Runs after each editing layout and after
     * dealing a hand that is not special.
     */
    void compareRows() {
        List<Card> frontCards = new ArrayList<>();
        for (Actor actor : this.frontRow) {
            frontCards.add(((CardImage) actor).getCard());
        }

        HandResult frontResult = this.handResolver.resolve(frontCards);

        List<Card> middleCards = new ArrayList<>();
        for (Actor actor : this.middleRow) {
            middleCards.add(((CardImage) actor).getCard());
        }

        HandResult middleResult = this.handResolver.resolve(middleCards);

        List<Card> backCards = new ArrayList<>();
        for (Actor actor : this.backRow) {
            backCards.add(((CardImage) actor).getCard());
        }

        HandResult backResult = this.handResolver.resolve(backCards);
        this.resultPanel.setResults(this.infoPanel.describe(backResult.getKind()), this.infoPanel.describe(middleResult.getKind()), this.infoPanel.describe(frontResult.getKind()));
        this.resultPanel.setVisible(true);

        if (HandRules.check(frontResult, middleResult, backResult)) {
            this.infoPanel.showAlert();
            this.infoPanel.setVisible(true);
            this.infoPanel.setPosition(anchor.getX() + 278, anchor.getY() + 350);
        } else {
            this.infoPanel.setVisible(false);
        }
    }

    @Override
    public void showHand(Collection<Card> cards) {
        this.cards = cards;

        this.cardGroup.clear();

        this.frontRow.clear();
        this.middleRow.clear();
        this.backRow.clear();
        int index = 0;
        float posy = 0;
        float posx = 0;
        for (Card card : cards) {
            CardImage cardActor=cardFactory.create(card);

            if(posx>4 && (index==0 || index==1)){
                index++;
                posy = 129/2f;
                posx=0;
            }
            if(index==2){
                index++;
                posy = 129f;
                posx=0;
            }
            if (index == 0)
                this.frontRow.add(cardActor);
            else if(index == 1)
                this.middleRow.add(cardActor);
            else if(index == 3)
                this.backRow.add(cardActor);

            posx++;
            cardActor.setPosition(60 * posx + 363, posy);
            cardActor.setScale(0.8f);
            this.cardGroup.addActor(cardActor);
        }

        // As in layoutCards op 1, the front row ends up drawn on top.
        for (Actor actor : this.backRow) {
            actor.toFront();
        }
        for (Actor actor : this.middleRow) {
            actor.toFront();
        }
        for (Actor actor : this.frontRow) {
            actor.toFront();
        }
    }

    @Override
    public void reset() {
        super.reset();
        this.cardGroup.clear();
        this.background.setVisible(false);
        this.cardActorMap.clear();
        this.buttonTable.clear();
        this.flag = false;
        this.frontRow.clear();
        this.middleRow.clear();
        this.backRow.clear();
        this.finished = false;
        this.cardActors.clear();
        this.hintPanel.setVisible(false);
        this.resultPanel.setVisible(false);
        this.infoPanel.setVisible(false);
        this.bottomPanel.setVisible(false);
        this.topPanel.setVisible(false);
        this.actionPanel.setVisible(false);
    }

    /**
     * Offers only the pass button, right-aligned and raised 20 from the bottom.
     */
    public void resetPassButton() {
        this.buttonTable.clear();
        this.open = false;
        this.buttonTable.add(this.passButton).size(170, 92).expand().right().padBottom(20).padRight(75);
    }

    @Override
    public void revealCards() {
        this.buttonTable.clear();
        this.actionPanel.resetMarks();
        this.infoPanel.setVisible(false);
        layoutCards(1);
    }

    @Override
    public void onSeatClear() {
        this.buttonTable.clear();
        this.passed = false;
        this.buttonTable.add(this.surrenderButton).size(170, 92).expand().right().padBottom(20).padRight(75);
    }

    @Override
    public void activate() {
        this.open = true;
        this.anchor.setHighlighted(this.open);
        this.rightLabel.setVisible(true);
        this.rightLabel.toFront();
        if(this.buttonTable.getChildren().size==1)
            this.buttonTable.clear();
    }

    public void markPassed() {
        this.passed = true;
        this.buttonTable.clear();
    }

    public void clearButtons() {
        this.buttonTable.clear();
    }

    @Override
    public void setSelected(boolean value) {
        this.anchor.setHighlighted(false);
        this.rightLabel.setVisible(false);
        this.buttonTable.clear();
        this.open = false;
        if(value)
            this.buttonTable.add(this.passButton).size(170, 92).expand().right().bottom().padTop(10).padRight(10);
    }

    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public void onReady() {
        this.finished = true;
        this.background.setVisible(false);
        this.buttonTable.clear();
        this.infoPanel.setVisible(false);
        arrangeCards();
        this.infoPanel.showReady();
        this.infoPanel.setPosition(this.anchor.getX() + 190, this.anchor.getY() + 280);
        this.infoPanel.setVisible(true);
        this.buttonTable.add(this.sortButton).size(170, 92).expand().left();
    }

    public void submitSelection() {
        // Sends the cards to dealer.onSubmit in cardActors order, skipping nulls and actors that
        // are not CardImage.
        List<Card> cards = new ArrayList<>(cardActors.size());
        for (Actor actor : this.cardActors) {
            if (actor != null && actor instanceof CardImage) {
                cards.add(((CardImage) actor).getCard());
            }
        }
        this.dealer.onSubmit(cards);
    }

    public void arrangeCards() {
        // Leaves the editing view: hides its panels, shows the anchor and stacks the rows; a
        // special hand is relabelled without notifying the dealer, and its label moves from y +
        // 165 to y + 330.
        this.background.setVisible(false);
        this.hintPanel.setVisible(false);
        this.resultPanel.setVisible(false);
        this.infoPanel.setVisible(false);
        this.anchor.setVisible(true);
        this.buttonTable.clear();
        layoutCards(1);
        HandType foundedHand = detectHandQuietly(this.cards);

        if (foundedHand != null) {
            this.infoPanel.setPosition(anchor.getX() + 190, anchor.getY() + 330);
        }
    }

    @Override
    public void onReveal() {
        this.onReady();
         detectHand(this.cards);
         this.infoPanel.setPosition(anchor.getX() + 190, anchor.getY() + 330);
    }

    @Override
    public void onShow() {
        this.hintPanel.setVisible(true);
        this.resultPanel.setVisible(true);
        this.anchor.setVisible(false);
        this.layoutCards(2);
        this.buttonTable.clear();
        this.buttonTable.add(this.showButton).size(170, 92).expand().left();

    }

    @Override
    public void onResult() {
         detectHand(this.cards);
         EffectPlayer.getInstance().play(EffectLibrary.getInstance().resultEffect);
         this.infoPanel.setPosition(anchor.getX() + 190, anchor.getY() + 330);
    }

    @Override
    public void onAdvance() {
        // Plays the advance effect and shows the alert at the same spot as the ready label.
        EffectPlayer.getInstance().play(EffectLibrary.getInstance().advanceEffect);
        this.infoPanel.showAlert();
        this.infoPanel.setPosition(anchor.getX() + 190, anchor.getY() + 330);
        this.infoPanel.setVisible(true);
    }

    @Override
    public void onRevealFront() {
        this.actionPanel.markFirstRow();
        this.actionPanel.setVisible(true);
        List<Card> rowCards = new ArrayList<>();

        for (Actor actor1 : this.frontRow) {
            actor1.toFront();
            rowCards.add(((CardImage) actor1).getCard());
        }
        for (Actor actor : this.middleRow) {
            ((CardImage) actor).setOverlay(CardStyles.get().dimmed);
        }
        for (Actor actor : this.backRow) {
            ((CardImage) actor).setOverlay(CardStyles.get().dimmed);
        }

        HandResult result = this.handResolver.resolve(rowCards);
        this.infoPanel.showKind(result.getKind());
        this.infoPanel.setPosition(anchor.getX() + 250, anchor.getY() + 10);
        this.infoPanel.setVisible(true);
        this.infoPanel.toFront();
    }

    @Override
    public void onRevealMiddle() {
        this.actionPanel.markSecondRow();
        this.actionPanel.setVisible(true);
        List<Card> rowCards = new ArrayList<>();

        for (Actor actor1 : this.middleRow) {
            actor1.toFront();
            ((CardImage) actor1).setOverlay(null);
            rowCards.add(((CardImage) actor1).getCard());
        }
        for (Actor actor : this.frontRow) {
            ((CardImage) actor).setOverlay(CardStyles.get().dimmed);
        }
        for (Actor actor : this.backRow) {
            ((CardImage) actor).setOverlay(CardStyles.get().dimmed);
        }

        HandResult result = this.handResolver.resolve(rowCards);
        // Full house, straight flush and four of a kind get the stronger label; any other kind
        // gets the plain one.
        if (result.getKind() == HandKind.FULL_HOUSE || result.getKind() == HandKind.STRAIGHT_FLUSH || result.getKind() == HandKind.FOUR_OF_A_KIND) {
            this.infoPanel.showStrongKind(result.getKind());
        }else {
            this.infoPanel.showKind(result.getKind());
        }
        this.infoPanel.setPosition(anchor.getX() + 250, anchor.getY() + 100);
        this.infoPanel.setVisible(true);
        this.infoPanel.toFront();
    }

    @Override
    public void onRevealBack() {
        this.actionPanel.markThirdRow();
        this.actionPanel.setVisible(true);
        List<Card> rowCards = new ArrayList<>();

        for (Actor actor1 : this.backRow) {
            actor1.toFront();
            ((CardImage) actor1).setOverlay(null);
            rowCards.add(((CardImage) actor1).getCard());
        }
        for (Actor actor : this.middleRow) {
            ((CardImage) actor).setOverlay(CardStyles.get().dimmed);
        }
        for (Actor actor : this.frontRow) {
            ((CardImage) actor).setOverlay(CardStyles.get().dimmed);
        }

        HandResult result = this.handResolver.resolve(rowCards);
        this.infoPanel.showKind(result.getKind());
        this.infoPanel.setPosition(anchor.getX() + 250, anchor.getY() + 150);
        this.infoPanel.setVisible(true);
        this.infoPanel.toFront();
    }

    @Override
    public void onHint() {
        this.infoPanel.showHint();
        this.infoPanel.setPosition(anchor.getX() + 95, anchor.getY() + 165);
        this.infoPanel.setVisible(true);
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDispose() {
        this.actionPanel.markThirdRow();
        this.actionPanel.setVisible(true);
    }
}
