/*
 * Builds one seat from the actors its two constructors receive and adds them as children in a
 * fixed order. That order sets the draw order: later children draw on top. The class holds the
 * services and shared actors that subclasses use. reset clears the highlight, the corner text and
 * the hand label. Every round callback here is empty, so a subclass answers only the callbacks it
 * overrides.
 */
package app.table.seat;

import app.cards.view.TokenLabel;
import app.game.GameTable;
import app.game.Injector;
import app.game.core.display.scale.ScaleProvider;
import app.screen.ScreenType;
import app.table.FeatureLabel;
import app.table.HandLabel;
import app.table.InfoPanel;
import app.table.ResultLabel;
import app.table.position.SeatPosition;
import app.ui.assets.AppAssets;
import app.ui.widget.Badge;
import app.ui.widget.Icon;
import app.ui.widget.NumberLabel;
import app.ui.widget.Panel;

import cards.actors.CardActorFactory;
import cards.model.Card;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.Collection;

/**
 * One seat of a Mậu Binh table: its frame, labels and cards, and the callbacks the table screen
 * calls as the round goes. The player's own seat (TablePanel) and the other players' (SeatView)
 * each take the callbacks they answer.
 */
public abstract class BaseTablePanel extends Group {
    protected final ScaleProvider scaleProvider;
    protected final GameTable table;
    /**
     * The seat's frame panel. The player's constructor makes a new one from the skin; the other
     * constructor takes the one it is given.
     */
    protected final Panel anchor;
    /**
     * The other-seat constructor makes its own factory over the shared card atlas, so each such
     * seat gets a separate factory.
     */
    protected final CardActorFactory cardFactory;
    /**
     * The seat's score for the round.
     */
    protected final NumberLabel cornerLabel;

    /**
     * The fields from topPanel to rightLabel are set only by the player's-seat constructor and
     * stay null on other seats.
     */
    protected Actor topPanel;
    protected Actor bottomPanel;
    protected Actor leftLabel;
    protected Actor rightLabel;

    /**
     * chip, nameLabel, indicator and flag are set only by the other-seat constructor; overlay is
     * set by both constructors.
     */
    protected Actor chip;
    protected Actor overlay;
    protected Actor nameLabel;
    protected Actor indicator;
    protected Actor flag;
    /**
     * Null on the player's own seat.
     */
    protected HandLabel handLabel;

    /**
     * The player's own seat: the frame is made from the skin; topPanel is added by the subclass.
     */
    protected BaseTablePanel(ScaleProvider scaleProvider, GameTable table, SeatView seat, LabelStyle style, Skin skin,
                             CardActorFactory cardFactory, NumberLabel cornerLabel, Actor topPanel, Actor bottomPanel,
                             Actor leftLabel, Actor rightLabel, Actor overlay, InfoPanel info, FeatureLabel featureText,
                             ScreenType type) {
        this.scaleProvider = scaleProvider;
        this.table = table;
        this.anchor = new Panel(skin);
        this.cardFactory = cardFactory;
        this.cornerLabel = cornerLabel;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.overlay = overlay;
        // info and featureText are added but kept in no field. Since they come last, they draw
        // over the frame, the side actors, the overlay and the corner label.
        for (Actor actor : new Actor[] {anchor, bottomPanel, leftLabel, rightLabel, overlay, cornerLabel, featureText, info}) {
            addActor(actor);
        }
    }

    /**
     * Another player's seat; chip is added by the subclass.
     */
    protected BaseTablePanel(ScaleProvider scaleProvider, GameTable table, Panel anchor, Badge badges, Icon dealerButton,
                             TokenLabel tokenCounter, NumberLabel cornerLabel, Actor chip, Actor overlay, Actor nameLabel,
                             Actor indicator, Actor flag, HandLabel handLabel, ResultLabel resultLabel, SeatPosition position) {
        this.scaleProvider = scaleProvider;
        this.table = table;
        this.anchor = anchor;
        // This reaches the Injector singleton for the assets, so AppAssets must be registered
        // before such a seat is built.
        this.cardFactory = new CardActorFactory(Injector.getInstance().get(AppAssets.class).cardAtlas);
        this.cornerLabel = cornerLabel;
        this.chip = chip;
        this.overlay = overlay;
        this.nameLabel = nameLabel;
        this.indicator = indicator;
        this.flag = flag;
        this.handLabel = handLabel;
        // badges, dealerButton, tokenCounter and resultLabel are added but kept in no field.
        // resultLabel is added last and draws on top of the others here.
        for (Actor actor : new Actor[] {anchor, badges, dealerButton, tokenCounter, cornerLabel, overlay, nameLabel, indicator,
                flag, handLabel, resultLabel}) {
            addActor(actor);
        }
    }

    public void reset() {
        // Only these three are reset; the card actors and the other labels keep their state.
        anchor.setHighlighted(false);
        cornerLabel.setText("");
        // The check is needed because the player's constructor never sets handLabel.
        if (handLabel != null) {
            handLabel.setVisible(false);
        }
    }

    /**
     * This method is empty, as are all the callbacks below, so the table screen can call any of
     * them on any seat. A seat that does not override a callback simply ignores that stage.
     */
    public void deal(Collection<Card> cards) {
    }

    public void showHand(Collection<Card> cards) {
    }

    public void revealCards() {
    }

    public void onSeatClear() {
    }

    public void activate() {
    }

    public void setSelected(boolean value) {
    }

    public void onLayoutChanged() {
    }

    public void onReady() {
    }

    public void onReveal() {
    }

    public void onShow() {
    }

    public void onResult() {
    }

    public void onAdvance() {
    }

    public void onHint() {
    }

    public void onRevealFront() {
    }

    public void onRevealMiddle() {
    }

    public void onRevealBack() {
    }

    public void flipDeckUp() {
    }

    public void flipDeckDown() {
    }

    public void revealHand() {
    }

    public void showFinalHand() {
    }

    public void showOutcome() {
    }

    public void onHide() {
    }

    public void onDispose() {
    }
}
