/*
 * Lays out one seat's clock widgets around the player actor, with each seat given its own
 * placement by ClockPosition, and then turns those widgets on and off as game events arrive. The
 * constructor does all the positioning once, using the stage width from the scale provider and the
 * player actor's size. The later handlers only change visibility, values and the package-visible
 * phase flags. The bid, score, pass and generic value handlers all start with hideAll, so each
 * leaves at most one of the skip, score and result views showing. Dealing stacks three card backs
 * at the stage center and hands them to the card panel's deal animation. onCardsReady later builds
 * face images for the card panel.
 */
package app.ui.clock;

import app.game.common.widget.Anchor;
import app.game.common.widget.Backdrop;
import app.game.common.widget.Blocker;
import app.game.common.widget.Frame;
import app.game.common.widget.Notice;
import app.game.common.widget.Overlay;
import app.game.core.display.scale.ScaleProvider;
import app.game.ui.seat.ClockPosition;
import app.game.ui.widget.ActionView;
import app.game.ui.widget.BidView;
import app.game.ui.widget.CardPanel;
import app.game.ui.widget.CardsHelper;
import app.game.ui.widget.ResultView;
import app.game.ui.widget.ScoreView;
import app.game.ui.widget.SkipView;
import app.table.InfoPanel;
import app.ui.widget.NumberLabel;

import cards.actors.CardActorFactory;
import cards.actors.CardImage;
import cards.model.Card;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.ArrayList;
import java.util.List;

/** 时钟基类 */
public class ClockPanelBase extends ClockBase {
    private final CardsHelper cardsHelper;
    private ClockPosition clockPosition;
    private final CardPanel cardPanel;
    
    protected final CardActorFactory cardFactory;
    private final BidView primaryButton;
    private final ActionView secondaryButton;
    private final InfoPanel infoLabel;
    private SkipView skipView;
    private ResultView resultView;
    private ScoreView scoreView;

    // 状态标记
    boolean isActive = false;
    /**
     * The bid, pass and score handlers below each set one of these three flags to true, and
     * nothing in this class sets them back to false, onReset included.
     */
    boolean isBidding = false;
    boolean isPassing = false;
    boolean isScoring = false;

    public ClockPanelBase(ScaleProvider scaleProvider, ClockPosition clockPosition,
                         Backdrop backdrop, Frame frame, Overlay overlay,
                         SkipView skipView, ScoreView scoreView, ResultView resultView,
                         InfoPanel infoLabel, Notice statusLabel,
                         CardsHelper cardsHelper, CardPanel cardPanel,
                         CardActorFactory cardFactory,
                         BidView primaryButton, ActionView secondaryButton,
                         NumberLabel countdownLabel, Blocker blocker) {

        // The base constructor must run first. playerActor, bubble, turnIndicator, seatBadge and
        // effectLayer, which are used below, are not declared in this class.
        super(scaleProvider, backdrop, frame, overlay, infoLabel, statusLabel,
            countdownLabel, clockPosition, blocker);

        this.clockPosition = clockPosition;
        this.cardsHelper = cardsHelper;
        this.cardPanel = cardPanel;
        this.cardFactory = cardFactory;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.infoLabel = infoLabel;
        this.skipView = skipView;
        this.resultView = resultView;
        this.scoreView = scoreView;

        // Both buttons start hidden. The value handlers show the primary button.
        this.primaryButton.setVisible(false);
        this.secondaryButton.setVisible(false);

        // Only the horizontal layout uses the scale provider. The vertical values below are
        // measured against a fixed 720 instead.
        float stageWidth = scaleProvider.getWidth();

        float clockWidth = playerActor.getWidth();
        float clockHeight = playerActor.getHeight();
        // Example: with stageWidth 1280 and a 120 by 120 clock, clockCenterX = 580, clockCenterY =
        // (720 - 120) / 2 = 300 and clockTopY = 720 - 120 - 15 = 585.
        float clockCenterX = (stageWidth - clockWidth) / 2;
        float clockCenterY = (720.0F - clockHeight) / 2;
        float clockTopY = 720.0F - clockHeight - 15;

        // Each case places playerActor first, because every other widget is placed relative to its
        // x and y. A ClockPosition with no case leaves all widgets at their existing positions.
        switch (clockPosition) {
            case Clock_2:
                // One clock width plus 10 to the right of the centered slot. With the numbers
                // above, x = 120 + 580 + 10 = 710. Clock_10 mirrors this to 580 - 120 - 10 = 450.
                playerActor.setPosition(clockWidth + clockCenterX + 10, clockTopY);
                bubble.setAnchor(Anchor.TOP_CENTER);
                bubble.pointAt(backdrop.getX() + backdrop.getWidth() / 2, backdrop.getY() + 8);
                // Example: with the player at x 710 and width 120, the card panel x = 710 - 60 +
                // 49 = 699, and its y is 44 above the player.
                this.cardPanel.setPosition(playerActor.getX() - 60 + (playerActor.getWidth() - 22) / 2, playerActor.getY() + 44);
                this.cardPanel.setCardOffset(45, -114);
                primaryButton.setPosition(playerActor.getX(), playerActor.getY() - primaryButton.getHeight() - 20);
                // The secondary button sits 1 unit below the primary button and 10 units to the
                // right of it. Clock_6 stacks it above the primary button instead.
                this.secondaryButton.setPosition(primaryButton.getX() + 10, primaryButton.getY() - this.secondaryButton.getHeight() - 1);
                turnIndicator.setPosition(playerActor.getX(), playerActor.getY() - 25);
                // The skip, score and result views share one spot. This works because hideAll plus
                // the handlers below let only one of them show at a time.
                this.skipView.setPosition(playerActor.getX() + 10, playerActor.getY() - 28);
                scoreView.setPosition(playerActor.getX() + 10, playerActor.getY() - 28);
                this.resultView.setPosition(playerActor.getX() + 10, playerActor.getY() - 28);
                break;
            case Clock_10:
                playerActor.setPosition(clockCenterX - playerActor.getWidth() - 10, clockTopY);
                bubble.setAnchor(Anchor.TOP_CENTER);
                bubble.pointAt(backdrop.getX() + backdrop.getWidth() / 2, backdrop.getY() + 8);
                this.cardPanel.setPosition(playerActor.getX() - 60 + (playerActor.getWidth() - 22) / 2, playerActor.getY() + 44);
                this.cardPanel.setCardOffset(45, -114);
                primaryButton.setPosition(playerActor.getX(), playerActor.getY() - primaryButton.getHeight() - 20);
                this.secondaryButton.setPosition(primaryButton.getX() + 10, primaryButton.getY() - this.secondaryButton.getHeight() - 1);
                turnIndicator.setPosition(playerActor.getX(), playerActor.getY() - 25);
                this.skipView.setPosition(playerActor.getX() + 10, playerActor.getY() - 28);
                scoreView.setPosition(playerActor.getX() + 10, playerActor.getY() - 28);
                this.resultView.setPosition(playerActor.getX() + 10, playerActor.getY() - 28);
                break;
            case Clock_3:
                playerActor.setPosition(stageWidth - playerActor.getWidth() - 5, clockCenterY);
                bubble.setAnchor(Anchor.TOP_RIGHT);
                bubble.pointAt(backdrop.getX() + backdrop.getWidth() / 2, backdrop.getY() + 8);
                this.cardPanel.setPosition(playerActor.getX() - 63 + (playerActor.getWidth() - 22) / 2, playerActor.getY() + 44);
                this.cardPanel.setCardOffset(-30, -10);
                // Puts the button one clock width plus 15 to the left of the player, centered
                // vertically on it, because this seat is against the right edge.
                primaryButton.setPosition(playerActor.getX() - playerActor.getWidth() - 15, playerActor.getY() + (playerActor.getHeight() - primaryButton.getHeight()) / 2);
                this.secondaryButton.setPosition(primaryButton.getX() + 10, primaryButton.getY() - this.secondaryButton.getHeight() - 1);
                // Only Clock_3 positions seatBadge inside the switch. The check after the switch
                // puts every other position's badge at the player actor's origin.
                seatBadge.setPosition(playerActor.getX() - seatBadge.getWidth() - 40, playerActor.getY());
                turnIndicator.setPosition(playerActor.getX() - playerActor.getWidth() - 20, playerActor.getY() + 40);
                this.skipView.setPosition(playerActor.getX() - playerActor.getWidth() - 10, playerActor.getY() + 5);
                scoreView.setPosition(playerActor.getX() - playerActor.getWidth() - 10, playerActor.getY() + 5);
                this.resultView.setPosition(playerActor.getX() - playerActor.getWidth() - 10, playerActor.getY() + 5);
                break;
            case Clock_6:
                playerActor.setPosition(clockCenterX, 25);
                bubble.setAnchor(Anchor.BOTTOM_CENTER);
                // The bubble is anchored at its bottom and points 30 past the backdrop's right
                // edge and 8 above its top. Every other seat uses the backdrop's horizontal
                // middle.
                bubble.pointAt(backdrop.getX() + backdrop.getWidth() + 30, backdrop.getY() + backdrop.getHeight() + 8);
                this.cardPanel.setPosition(playerActor.getX() - 30 + (playerActor.getWidth() - 44) / 2 - 20, playerActor.getY() + 34);
                // Card offsets differ per seat: (45, -114) for the two top seats, (-30, -10) at
                // Clock_3, (45, -10) at Clock_9 and (12, 90) here.
                this.cardPanel.setCardOffset(12, 90);
                primaryButton.setPosition(playerActor.getX(), playerActor.getY() + playerActor.getHeight() + 10);
                this.secondaryButton.setPosition(primaryButton.getX() + 10, primaryButton.getY() + this.secondaryButton.getHeight() + 1);
                turnIndicator.setPosition(playerActor.getX() + 20, playerActor.getY() + playerActor.getHeight() + 10);
                this.resultView.setPosition(playerActor.getX() + playerActor.getWidth(), playerActor.getY() + playerActor.getHeight() + 5);
                this.skipView.setPosition(playerActor.getX() + playerActor.getWidth(), playerActor.getY() + playerActor.getHeight() + 5);
                scoreView.setPosition(playerActor.getX() + playerActor.getWidth(), playerActor.getY() + playerActor.getHeight() + 5);
                break;
            case Clock_9:
                // The seat hugs the left edge, 5 units in, at the same mid-height as Clock_3.
                playerActor.setPosition(5, clockCenterY);
                bubble.setAnchor(Anchor.TOP_LEFT);
                bubble.pointAt(backdrop.getX() + backdrop.getWidth() / 2, backdrop.getY() + 8);
                this.cardPanel.setPosition(playerActor.getX() - 34 + (playerActor.getWidth() - 22) / 2, playerActor.getY() + 44);
                this.cardPanel.setCardOffset(45, -10);
                primaryButton.setPosition(playerActor.getX() + playerActor.getWidth() + 20, playerActor.getY() + (playerActor.getHeight() - primaryButton.getHeight()) / 2);
                this.secondaryButton.setPosition(primaryButton.getX() + 10, primaryButton.getY() - this.secondaryButton.getHeight() - 1);
                turnIndicator.setPosition(playerActor.getX() + 60, playerActor.getY() + 40);
                this.skipView.setPosition(playerActor.getX() + playerActor.getWidth() + 10, playerActor.getY() + 5);
                scoreView.setPosition(playerActor.getX() + playerActor.getWidth() + 10, playerActor.getY() + 5);
                this.resultView.setPosition(playerActor.getX() + playerActor.getWidth() + 10, playerActor.getY() + 5);
                break;
            default:
                break;
        }

        // In scene2d, children draw in the order they are added, so this sequence sets the
        // starting stacking. The toFront calls further down then lift the card panel, seat badge
        // and info label above it.
        addActor(this.cardPanel);
        addActor(playerActor);
        addActor(infoLabel);
        // The info label stays hidden until onCardsReady receives exactly three cards.
        infoLabel.setVisible(false);
        addActor(primaryButton);
        addActor(this.secondaryButton);
        addActor(seatBadge);
        addActor(bubble);
        addActor(turnIndicator);
        addActor(this.resultView);
        addActor(scoreView);
        addActor(this.skipView);

        // The blocker and backdrop are not added here. toBack and toFront only reorder them within
        // whichever group already holds them.
        blocker.setVisible(false);
        blocker.toBack();
        backdrop.toFront();

        // The effect layer is added after the seat widgets, so it draws above them until later
        // toFront calls change that.
        addActor(effectLayer);
        blocker.setTouchable(Touchable.disabled);

        countdownLabel.setVisible(false);
        addActor(countdownLabel);
        // hideAll runs only after all the widgets are added, and it leaves the turn indicator and
        // the three status views hidden at startup.
        hideAll();

        overlay.setVisible(true);

        // Brings the card panel above the player actor and the buttons that were added after it.
        this.cardPanel.toFront();

        if (clockPosition != ClockPosition.Clock_3) {
            seatBadge.setPosition(playerActor.getX(), playerActor.getY());
        }

        // Clock_3 keeps this offset of 10 to the right of the card panel. The block below moves
        // the label of every other position 5 to the left instead.
        infoLabel.setPosition(cardPanel.getX() + 10, cardPanel.getY() - 5);

        if (clockPosition != ClockPosition.Clock_3) {
            seatBadge.setPosition(playerActor.getX(), playerActor.getY());
            infoLabel.setPosition(cardPanel.getX() - 5, cardPanel.getY() - 5);
        }

        // These run last, so the badge and info label draw above the card panel raised earlier.
        seatBadge.toFront();
        infoLabel.toFront();
    }

    @Override
    public void onCardsDealt(List<Card> cards) {
        // Nothing is drawn unless the base class's canAct allows it.
        if (!canAct()) return;

        Stage stage = getStage();
        Actor card1 = cardFactory.createCardBack();
        Actor card2 = cardFactory.createCardBack();
        Actor card3 = cardFactory.createCardBack();

        // All three backs share card1's size for centering, because they come from the same
        // factory call.
        float centerX = (stage.getWidth() - card1.getWidth()) / 2;
        float centerY = (stage.getHeight() - card1.getHeight()) / 2;

        card1.setPosition(centerX, centerY);
        card2.setPosition(centerX, centerY);
        card3.setPosition(centerX, centerY);

        stage.addActor(card1);
        stage.addActor(card2);
        stage.addActor(card3);

        // card3 was added last and would be on top, so card1 is raised above the other two before
        // the animation starts.
        card1.toFront();
        cardPanel.animateDeal(card1, card2, card3);
    }

    @Override
    public void onReset() {
        // The secondary button and status views are not touched here. The status views are hidden
        // by the next value handler or layout refresh.
        primaryButton.setVisible(false);
        cardPanel.clear();
        infoLabel.setVisible(false);
        cardPanel.resetCards();
    }

    @Override
    public void onTurnStart() {
        // isActive marks whose turn it is. onTurnEnd clears it.
        playerActor.setTurnActive(true);
        turnIndicator.setVisible(true);
        turnIndicator.toFront();
        isActive = true;
    }

    /**
     * These two hooks are empty here. DealActionPanel overrides both of them, along with onSkip
     * and onToggle.
     */
    public void onPassMode() {}

    public void onCallMode() {}

    @Override
    public void onSkip() {}

    @Override
    public void onLayoutRefresh() {
        // After the base refresh, hideAll hides the turn indicator and all three status views
        // again.
        super.onLayoutRefresh();
        hideAll();
    }

    @Override
    public void onTurnEnd() {
        playerActor.setTurnActive(false);
        turnIndicator.setVisible(false);
        isActive = false;
    }

    @Override
    public void onBidChanged(int bidValue) {
        // hideAll runs first, so a bid replaces any skip or score view, and the turn indicator is
        // hidden too.
        hideAll();
        isBidding = true;
        primaryButton.setVisible(true);
        primaryButton.setValue(bidValue);
        resultView.setVisible(true);
        cardsHelper.announce(playerActor, bidValue);
    }

    @Override
    public void onScoreChanged(int scoreValue) {
        hideAll();
        isScoring = true;
        primaryButton.setVisible(true);
        primaryButton.setValue(scoreValue);
        scoreView.setVisible(true);
        cardsHelper.announce(playerActor, scoreValue);
    }

    @Override
    public void onPassChanged(int passValue) {
        hideAll();
        isPassing = true;
        primaryButton.setVisible(true);
        primaryButton.setValue(passValue);
        skipView.setVisible(true);
    }

    @Override
    public void onValueChanged(int scoreValue) {
        hideAll();
        primaryButton.setVisible(true);
        primaryButton.setValue(scoreValue);
        cardsHelper.announce(playerActor, scoreValue);
    }

    /**
     * Hides only the turn indicator and the three status views. The buttons and info label are
     * left as they are.
     */
    private void hideAll() {
        turnIndicator.setVisible(false);
        skipView.setVisible(false);
        scoreView.setVisible(false);
        resultView.setVisible(false);
    }

    @Override
    public void onToggle(boolean active) {}

    @Override
    public void onCardsReady(List<Card> cards) {
        // Anything other than exactly three cards, including null, is ignored, and the info label
        // stays hidden. Face images are built in list order, so the panel's order matches the
        // cards.
        if (cards == null || cards.size() != 3) return;

        infoLabel.setVisible(true);
        List<CardImage> cardViews = new ArrayList<>();
        for (Card card : cards) {
            cardViews.add(cardFactory.create(card));
        }

        cardPanel.setCards(cardViews);
        updateHand(cards);
    }
}
