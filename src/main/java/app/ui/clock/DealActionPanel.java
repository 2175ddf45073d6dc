/*
 * Specializes the clock panel for the bottom seat, Clock_6, adding a row of action buttons in
 * buttonTable that each game event rebuilds. Turn start adds the call button, and turn end and
 * call mode show the confirm button. Skip mode shows the skip button, and onToggle lays out
 * cancel, an optional reveal, and pass. The bid, pass and score handlers empty the table after the
 * base class shows their views. The constructor attaches listener objects that hold this panel to
 * each button and to the player actor. Dealing requires exactly three cards, records the hand,
 * runs the base deal animation and then shows the cards through the card panel viewed as a
 * ClockLabel.
 */
package app.ui.clock;

import app.game.common.widget.Backdrop;
import app.game.common.widget.Blocker;
import app.game.common.widget.ClockSetup;
import app.game.common.widget.Frame;
import app.game.common.widget.Notice;
import app.game.common.widget.Overlay;
import app.game.core.display.scale.ScaleProvider;
import app.game.core.display.state.HandState;
import app.game.ui.actor.ClockActor;
import app.game.ui.seat.ClockPosition;
import app.game.ui.widget.ActionView;
import app.game.ui.widget.BidView;
import app.game.ui.widget.CardPanel;
import app.game.ui.widget.CardSelector;
import app.game.ui.widget.CardsHelper;
import app.game.ui.widget.ClockLabel;
import app.game.ui.widget.ResultView;
import app.game.ui.widget.ScoreView;
import app.game.ui.widget.SkipView;
import app.table.InfoPanel;
import app.ui.widget.NumberLabel;

import cards.actors.CardActorFactory;
import cards.model.Card;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import java.util.List;

public class DealActionPanel extends ClockPanelBase {
    // 布局常量
    private static final float BUTTON_TABLE_HEIGHT = 100;
    private static final float CARD_SELECTOR_OFFSET_Y = -10;
    private static final float BUTTON_MARGIN = 8;
    private static final float BUTTON_WIDTH = 150;
    private static final float BUTTON_HEIGHT = 92;
    private static final float BUTTON_PADDING = 3;
    /**
     * These sizes apply to the single button that fills the table in call, confirm and skip modes.
     * Its padding is BUTTON_MARGIN + 2 = 10 on the top and right.
     */
    private static final float CALL_BUTTON_WIDTH = 140;
    private static final float CALL_BUTTON_HEIGHT = 92;

    private final CardSelector cardSelector;

    final ClockActor clockActor;
    final ClockSetup clockSetup;

    private final Button passButton;
    private final Button cancelButton;
    private final Button callButton;
    private final Button skipButton;

    private final ClockLabel clockLabel;
    final Table buttonTable;
    private final float panelWidth;
    private final Button confirmButton;
    private final Button revealButton;
    private final HandState handState;
    private boolean active = false;
    /**
     * waitingToPass is set true at turn start and false at turn end and in call mode. hasPassed is
     * set true in pass mode and false in skip mode.
     */
    private boolean cardsDealt;
    private boolean waitingToPass = false;
    private boolean hasPassed = false;

    public DealActionPanel(ScaleProvider scaleProvider, Backdrop backdrop, Frame frame, Overlay overlay,
            SkipView skipView, ScoreView scoreView, ResultView resultView, InfoPanel infoLabel, Notice statusLabel,
            CardsHelper cardsHelper, CardPanel cardPanel, CardActorFactory cardFactory, BidView primaryButton,
            ActionView secondaryButton, ClockSetup clockSetup, ClockActor clockActor, Drawable arrowDrawable,
            CardSelector cardSelector, Button revealButton, Button passButton, Button cancelButton,
            Button confirmButton, Button callButton, Button skipButton, NumberLabel countdownLabel,
            HandState handState, Blocker blocker) {
        // The seat is always Clock_6, so the base constructor takes its bottom-center layout
        // branch.
        super(scaleProvider, ClockPosition.Clock_6, backdrop, frame, overlay, skipView, scoreView, resultView, infoLabel,
                statusLabel, cardsHelper, cardPanel, cardFactory, primaryButton, secondaryButton, countdownLabel, blocker);
        this.clockActor = clockActor;
        this.clockSetup = clockSetup;
        this.cardSelector = cardSelector;
        this.revealButton = revealButton;
        this.passButton = passButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.callButton = callButton;
        this.skipButton = skipButton;
        this.handState = handState;
        // clockLabel is the same object as cardPanel. The cast throws ClassCastException if the
        // card panel passed in is not a ClockLabel.
        this.clockLabel = (ClockLabel) cardPanel;

        this.confirmButton.setPosition(75, 2);
        this.skipButton.setPosition(75, 2);

        // Every listener receives this panel. The reveal listener also gets the card selector.
        revealButton.addListener(new RevealListener(this, cardSelector));
        passButton.addListener(new PassListener(this));
        cancelButton.addListener(new CancelListener(this));
        playerActor.addListener(new PlayerActorListener(this));
        confirmButton.addListener(new ConfirmListener(this));
        callButton.addListener(new CallListener(this));
        skipButton.addListener(new SkipListener(this));

        panelWidth = this.scaleProvider.getWidth();
        buttonTable = new Table();
        // Example: with a stage 1280 wide, the table is 1280 / 2 + 120 = 760 wide and 100 high,
        // placed 160 left of the backdrop and 5 up.
        buttonTable.setSize(panelWidth / 2 + 120, BUTTON_TABLE_HEIGHT);
        buttonTable.setPosition(backdrop.getX() - 160.0F, 5.0F);

        // Right-aligns the selector with the stage edge, 10 below the bottom. The selector is not
        // added to any group in this class.
        cardSelector.setPosition(panelWidth - cardSelector.getWidth(), CARD_SELECTOR_OFFSET_Y);

        addActor(buttonTable);
    }

    public void setWaiting(boolean waiting) {
        waitingToPass = waiting;
    }

    public void showButtonTable() {
        buttonTable.setVisible(true);
    }

    public void selectCards(List<Integer> cardIndices) {
        cardSelector.select(cardIndices);
    }

    public void hideCardSelector() {
        // remove() detaches the selector from whatever group holds it and does nothing if it has
        // none.
        cardSelector.remove();
    }

    @Override
    public void onCardsDealt(List<Card> cards) {
        // The selector is removed and the table shown even when canAct refuses. The three-card
        // check comes only after that gate.
        hideCardSelector();
        buttonTable.setVisible(true);
        if (!canAct())
            return;

        if (cards.size() != 3) {
            throw new IllegalArgumentException("dealCards must == 3");
        }
        // The hand is recorded before the base animation runs, and the base class checks canAct
        // again before drawing anything.
        updateHand(cards);
        cardsDealt = true;
        super.onCardsDealt(cards);
        clockLabel.showDealtCards(cards);
    }

    @Override
    public void onToggle(boolean active) {
        showButtonTable();
        buttonTable.clear();
        buttonTable.add(cancelButton).width(BUTTON_WIDTH).height(BUTTON_HEIGHT).expand().left();
        if (active) {
            buttonTable.add(revealButton).width(BUTTON_WIDTH).height(BUTTON_HEIGHT).padRight(BUTTON_PADDING);
        }
        buttonTable.add(passButton).width(BUTTON_WIDTH).height(BUTTON_HEIGHT).right().padRight(BUTTON_PADDING);
    }

    public void clearButtons() {
        buttonTable.clear();
    }

    @Override
    public void onReset() {
        // The table is shown again but its buttons are not cleared, so the last set of buttons
        // stays in it.
        super.onReset();
        active = false;
        cardsDealt = false;
        showButtonTable();
        hideCardSelector();
    }

    @Override
    public void onCallMode() {
        buttonTable.clear();
        waitingToPass = false;
        buttonTable.setVisible(true);
        buttonTable
            .add(confirmButton)
            .size(CALL_BUTTON_WIDTH, CALL_BUTTON_HEIGHT)
            .expand()
            .right()
            .bottom()
            .padTop(BUTTON_MARGIN + 2)
            .padRight(BUTTON_MARGIN + 2);
    }

    @Override
    public void onSkip() {
        buttonTable.clear();
        // Clears hasPassed and removes the selector before showing the skip button alone.
        hasPassed = false;
        hideCardSelector();
        buttonTable.setVisible(true);
        buttonTable
            .add(skipButton)
            .size(CALL_BUTTON_WIDTH, CALL_BUTTON_HEIGHT)
            .expand()
            .right()
            .bottom()
            .padTop(BUTTON_MARGIN + 2)
            .padRight(BUTTON_MARGIN + 2);
    }

    @Override
    public void onTurnStart() {
        turnIndicator.setVisible(true);
        turnIndicator.toFront();
        waitingToPass = true;
        playerActor.setTurnActive(waitingToPass);
        // Only a lone leftover button, such as confirm or skip, is cleared. With the two- or
        // three-button toggle row present, the call button is added after those buttons.
        if (buttonTable.getChildren().size == 1) {
            buttonTable.clear();
        }
        buttonTable.setVisible(true);
        buttonTable
            .add(callButton)
            .size(CALL_BUTTON_WIDTH, CALL_BUTTON_HEIGHT)
            .expand()
            .right()
            .bottom()
            .padTop(BUTTON_MARGIN + 2)
            .padRight(BUTTON_MARGIN + 2);
    }

    @Override
    public void onPassMode() {
        // As at turn start, a single leftover button is removed, and a multi-button row is kept.
        hasPassed = true;
        if (buttonTable.getChildren().size == 1) {
            buttonTable.clear();
        }
    }

    public void disableTouch() {
        // A disabled actor does not receive touch events, so the PlayerActorListener added in the
        // constructor stops firing.
        playerActor.setTouchable(Touchable.disabled);
    }

    public void enableTouch() {
        playerActor.setTouchable(Touchable.enabled);
    }

    @Override
    public void onBidChanged(int bidValue) {
        // The base handler hides the other views, shows the result view and sets isBidding.
        // Emptying the table afterwards removes the action buttons while the bid is shown.
        super.onBidChanged(bidValue);
        buttonTable.clear();
    }

    @Override
    public void onPassChanged(int passValue) {
        super.onPassChanged(passValue);
        buttonTable.clear();
    }

    @Override
    public void onScoreChanged(int scoreValue) {
        super.onScoreChanged(scoreValue);
        buttonTable.clear();
    }

    @Override
    public void onTurnEnd() {
        // Mirrors the base onTurnEnd without calling it, so base isActive is not cleared, and then
        // puts the confirm button alone in the table.
        playerActor.setTurnActive(false);

        turnIndicator.setVisible(false);
        buttonTable.clear();
        waitingToPass = false;
        buttonTable.setVisible(true);
        buttonTable
            .add(confirmButton)
            .size(CALL_BUTTON_WIDTH, CALL_BUTTON_HEIGHT)
            .expand()
            .right()
            .bottom()
            .padTop(BUTTON_MARGIN + 2)
            .padRight(BUTTON_MARGIN + 2);
    }
}
