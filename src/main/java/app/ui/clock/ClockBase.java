/*
 * Base of a table seat. It builds the bubble, turn flag and badge from the card atlas, adds the
 * blocker, dimming overlay and status line as children, and keeps the seat's cards and whether the
 * seat can act. The table screen drives a seat through the abstract callbacks; updateHand stores a
 * hand and shows its points, and onLayoutRefresh places the overlay and status line over the
 * player frame.
 */
package app.ui.clock;

import app.game.Injector;
import app.game.common.widget.Backdrop;
import app.game.common.widget.Blocker;
import app.game.common.widget.Bubble;
import app.game.common.widget.Frame;
import app.game.common.widget.Notice;
import app.game.common.widget.Overlay;
import app.game.core.display.scale.ScaleProvider;
import app.game.ui.seat.ClockPosition;
import app.table.InfoPanel;
import app.ui.assets.AppAssets;
import app.ui.widget.NumberLabel;

import cards.model.Card;
import cards.model.Rank;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;
import java.util.List;

/**
 * One seat of a three-card table: its player, the widgets every seat has, and the callbacks the
 * table screen calls as the round goes. A seat that is not in the round is dimmed and cannot act.
 */
public abstract class ClockBase extends Group {
    protected final ScaleProvider scaleProvider;
    protected final Frame playerActor;
    protected final Bubble bubble;
    protected final Image turnIndicator;
    protected final Image seatBadge;
    protected final Group effectLayer = new Group();
    private final Overlay overlay;
    private final InfoPanel infoLabel;
    private final Notice statusLabel;
    /**
     * getHand returns this list as it is, so callers share the same list that updateHand clears
     * and refills.
     */
    private final List<Card> hand = new ArrayList<>();
    private boolean canAct;

    protected ClockBase(ScaleProvider scaleProvider, Backdrop backdrop, Frame frame, Overlay overlay, InfoPanel infoLabel,
                        Notice statusLabel, NumberLabel countdownLabel, ClockPosition position, Blocker blocker) {
        AppAssets assets = Injector.getInstance().get(AppAssets.class);
        this.scaleProvider = scaleProvider;
        this.playerActor = frame;
        this.overlay = overlay;
        this.infoLabel = infoLabel;
        this.statusLabel = statusLabel;
        bubble = new Bubble(new Label.LabelStyle(assets.font15, Color.BLACK));
        turnIndicator = new Image(assets.cardAtlas.findRegion("flag"));
        seatBadge = new Image(assets.cardAtlas.findRegion("badge"));
        // Added in this order, so the status line draws above the overlay and the overlay above
        // the blocker. The other widgets are only created here.
        addActor(blocker);
        addActor(overlay);
        addActor(statusLabel);
    }

    public boolean canAct() {
        return canAct;
    }

    /**
     * Whether the seat plays the coming round; a seat that does not is dimmed and says so.
     */
    public void setCanAct(boolean canAct) {
        this.canAct = canAct;
        // false shows both the dimming and the status line; true hides both.
        overlay.setVisible(!canAct);
        statusLabel.setVisible(!canAct);
    }

    public List<Card> getHand() {
        return hand;
    }

    /**
     * Keeps the seat's cards and shows their points.
     */
    protected void updateHand(List<Card> cards) {
        hand.clear();
        hand.addAll(cards);
        infoLabel.setText(points(cards) + " điểm");
        // pack resizes the label to fit the new text.
        infoLabel.pack();
    }

    /**
     * The points of three cards: the sum of their values, aces one and faces ten, modulo ten.
     */
    public static int points(List<Card> cards) {
        int points = 0;
        for (Card card : cards) {
            // An ace counts one and any other rank counts its value capped at ten. For example, an
            // ace, a value 7 and a value 12 give 1 + 7 + 10 = 18, which is 8 points.
            points += card.getRank() == Rank.ACE ? 1 : Math.min(10, card.getRank().getValue());
        }
        // Any number of cards is summed, and an empty list gives 0.
        return points % 10;
    }

    /**
     * Puts the status line and the dimming over the seat's player once the player is placed.
     */
    public void onLayoutRefresh() {
        // Call this after the frame is placed: the overlay takes the frame's bounds, and the
        // status line sits 22 px below the frame's bottom edge.
        overlay.setBounds(playerActor.getX(), playerActor.getY(), playerActor.getWidth(), playerActor.getHeight());
        statusLabel.setPosition(playerActor.getX(), playerActor.getY() - 22);
        // Brought to the front in this order, so the status line ends up above the overlay even
        // when other children were added later.
        overlay.toFront();
        statusLabel.toFront();
    }

    public abstract void onCardsDealt(List<Card> cards);

    public abstract void onReset();

    public abstract void onTurnStart();

    public abstract void onTurnEnd();

    public abstract void onSkip();

    public abstract void onBidChanged(int bidValue);

    public abstract void onScoreChanged(int scoreValue);

    public abstract void onPassChanged(int passValue);

    public abstract void onValueChanged(int value);

    public abstract void onToggle(boolean active);

    public abstract void onCardsReady(List<Card> cards);
}
