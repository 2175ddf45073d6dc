/*
 * Runs a three-card table on top of TableScreen. buildTable creates five seats once: the player's
 * DealActionPanel first, then a ClockPanelBase for each position in POSITIONS, each kept with its
 * Frame in two parallel lists. handleMessages routes deal, turn, value and show messages to the
 * seats by the server's seat index, which is also the list index. The player's buttons reach the
 * screen through the ClockSetup callbacks, each of which sends one request to GameServer. Every
 * seat is reset on build and on detach, so no round's cards or bids remain when the screen comes
 * back.
 */
package app.game.lieng;

import app.game.base.api.ApiModule;
import app.game.base.context.AppContext;
import app.game.client.AmountFormatter;
import app.game.common.widget.Backdrop;
import app.game.common.widget.Blocker;
import app.game.common.widget.ClockSetup;
import app.game.common.widget.Frame;
import app.game.common.widget.Notice;
import app.game.common.widget.Overlay;
import app.game.core.display.scale.ScaleProvider;
import app.game.core.display.state.HandState;
import app.game.core.net.GameServer;
import app.game.core.ui.screen.BuildContext;
import app.game.core.ui.screen.TableScreen;
import app.game.lieng.net.ThreeCardDealMessage;
import app.game.lieng.net.ThreeCardShowMessage;
import app.game.lieng.net.ThreeCardTurnMessage;
import app.game.lieng.net.ThreeCardValueMessage;
import app.game.model.account.Account;
import app.game.model.message.Message;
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
import app.game.view.ButtonFactory;
import app.table.InfoPanel;
import app.ui.assets.AppAssets;
import app.ui.clock.ClockBase;
import app.ui.clock.ClockPanelBase;
import app.ui.clock.DealActionPanel;
import app.ui.widget.NumberLabel;

import cards.actors.CardActorFactory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The three-card table that Liêng and Ba Cây play on: the player's DealActionPanel at Clock_6 and
 * a ClockPanelBase at each other seat. The server's turn and value messages become the panels'
 * callbacks; the player's buttons go to the server.
 */
public class LiengScreen extends TableScreen implements ClockSetup {
    /**
     * The other seats in the server's seat order 1 to 4.
     */
    private static final ClockPosition[] POSITIONS = {ClockPosition.Clock_3, ClockPosition.Clock_2,
            ClockPosition.Clock_10, ClockPosition.Clock_9};

    /**
     * Seat 0 is the player's DealActionPanel.
     */
    final List<ClockBase> seats = new ArrayList<>();
    /**
     * Kept parallel to seats: frames.get(i) shows the name and gold of seats.get(i), so both lists
     * must always be added to together.
     */
    private final List<Frame> frames = new ArrayList<>();
    /**
     * Kept apart from seats because the call, skip and pass modes only ever go to the player's own
     * panel.
     */
    private DealActionPanel dealPanel;

    public LiengScreen(AppContext services) {
        super(services);
    }

    @Override
    protected void build(BuildContext context) {
        // The base build adds the root and creates the table on the first call only; the resets
        // below run on every build.
        super.build(context);
        for (ClockBase seat : seats) {
            seat.onReset();
        }
    }

    @Override
    protected void buildTable() {
        AppAssets assets = services.get(AppAssets.class);
        ScaleProvider scale = services.get(ScaleProvider.class);
        TextureAtlas atlas = assets.cardAtlas;
        LabelStyle style = new LabelStyle(assets.font15, Color.WHITE);
        LabelStyle strong = new LabelStyle(assets.getHeavyFont(), Color.WHITE);
        CardActorFactory cardFactory = new CardActorFactory(atlas);
        Backdrop backdrop = new Backdrop(atlas.findRegion("table_bg"));
        // A 600 by 300 backdrop centred across the width, 200 up from the bottom; with a width of
        // 1280 it spans x 340 to 940.
        backdrop.setBounds(scale.getWidth() / 2 - 300, 200, 600, 300);
        table.addActor(backdrop);

        Frame frame = frame(atlas, style);
        CardSelector cardSelector = new CardSelector(style);
        // this is the panel's ClockSetup, whose onCall, onConfirm, onSkip, onPass and onReveal
        // below send the player's choices to the server; the hand starts HIDDEN.
        dealPanel = new DealActionPanel(scale, backdrop, frame, new Overlay(atlas.findRegion("overlay")),
                new SkipView("Úp bỏ", strong), new ScoreView("Điểm", strong), new ResultView("Cược", strong),
                new InfoPanel(strong), new Notice("Chờ ván mới", style), new CardsHelper(strong), new ClockLabel(cardFactory),
                cardFactory, new BidView(strong), new ActionView("", style), this, new ClockActor(atlas.findRegion("flag")),
                new TextureRegionDrawable(atlas.findRegion("flag")), cardSelector,
                ButtonFactory.createButton("Lật bài", assets.getButtonStyle()),
                ButtonFactory.createButton("Úp bỏ", assets.getButtonStyleSecondary()),
                ButtonFactory.createButton("Hủy", assets.getButtonStyleSecondary()),
                ButtonFactory.createButton("Theo", assets.getButtonStyle()),
                ButtonFactory.createButton("Tố", assets.getButtonStyle()),
                ButtonFactory.createButton("Bỏ lượt", assets.getButtonStyleSecondary()),
                new NumberLabel(style), HandState.HIDDEN, new Blocker(atlas.findRegion("overlay")));
        // Added first, so the player's panel is seat 0, matching the server's index for the
        // player.
        add(dealPanel, frame);
        // Seats 1 to 4 follow in POSITIONS order, so the array's order must match the server's
        // seat numbering.
        for (ClockPosition position : POSITIONS) {
            frame = frame(atlas, style);
            add(new ClockPanelBase(scale, position, backdrop, frame, new Overlay(atlas.findRegion("overlay")),
                    new SkipView("Úp bỏ", strong), new ScoreView("Điểm", strong), new ResultView("Cược", strong),
                    new InfoPanel(strong), new Notice("Chờ ván mới", style), new CardsHelper(strong), new CardPanel(),
                    cardFactory, new BidView(strong), new ActionView("", style), new NumberLabel(style),
                    new Blocker(atlas.findRegion("overlay"))), frame);
        }
    }

    /**
     * The dealt backs fly on the stage itself, so they are taken off with the screen.
     */
    @Override
    public void detach() {
        super.detach();
        for (ClockBase seat : seats) {
            seat.onReset();
        }
    }

    private static Frame frame(TextureAtlas atlas, LabelStyle style) {
        return new Frame(atlas.findRegion("seat"), style);
    }

    private void add(ClockBase seat, Frame frame) {
        // Layout is refreshed before the seat joins the table group and the lists, so its list
        // index equals the order of the add calls.
        seat.onLayoutRefresh();
        table.addActor(seat);
        seats.add(seat);
        frames.add(frame);
    }

    @Override
    public List<Message> handleMessages(List<Message> messages) {
        // Messages are applied in batch order, and each seat index in them is used directly as an
        // index into seats, so it must be 0 to 4.
        for (Message message : messages) {
            if (message instanceof ThreeCardDealMessage) {
                deal((ThreeCardDealMessage) message);
            } else if (message instanceof ThreeCardTurnMessage) {
                turn(((ThreeCardTurnMessage) message).getSeat(), ((ThreeCardTurnMessage) message).getState());
            } else if (message instanceof ThreeCardValueMessage) {
                value((ThreeCardValueMessage) message);
            } else if (message instanceof ThreeCardShowMessage) {
                seats.get(((ThreeCardShowMessage) message).getSeat()).onCardsReady(((ThreeCardShowMessage) message).getCards());
            }
        }
        // No message is passed on, so anything not matched above is dropped here.
        return Collections.emptyList();
    }

    private void deal(ThreeCardDealMessage message) {
        AmountFormatter formatter = services.get(AmountFormatter.class);
        // names, golds and playing must each hold an entry for every seat index, or get throws.
        // Seats other than 0 get an empty card list, so only the player's cards are known.
        for (int i = 0; i < seats.size(); i++) {
            ClockBase seat = seats.get(i);
            seat.onReset();
            frames.get(i).setPlayer(message.getNames().get(i), formatter.format(message.getGolds().get(i)));
            seat.setCanAct(message.getPlaying().get(i));
            seat.onCardsDealt(i == 0 ? message.getCards() : Collections.emptyList());
        }
        // All three card indices, 0, 1 and 2, go to the player's panel after the deal.
        dealPanel.selectCards(List.of(0, 1, 2));
        // Seat 0's gold is the player's, so the account's gold is updated with it, stamped with
        // the current time.
        services.get(ApiModule.class).get(Account.class).setGold(message.getGolds().get(0), System.currentTimeMillis());
    }

    private void turn(int seat, int state) {
        // START and END go to the seat named in the message; CALL, SKIP and PASS go to the
        // player's panel whatever seat is named, and any other state is ignored.
        if (state == ThreeCardTurnMessage.START) {
            seats.get(seat).onTurnStart();
        } else if (state == ThreeCardTurnMessage.END) {
            seats.get(seat).onTurnEnd();
        } else if (state == ThreeCardTurnMessage.CALL) {
            dealPanel.onCallMode();
        } else if (state == ThreeCardTurnMessage.SKIP) {
            dealPanel.onSkip();
        } else if (state == ThreeCardTurnMessage.PASS) {
            dealPanel.onPassMode();
        }
    }

    private void value(ThreeCardValueMessage message) {
        ClockBase seat = seats.get(message.getSeat());
        // Kinds other than BID, SCORE and PASS all fall through to onValueChanged.
        if (message.getKind() == ThreeCardValueMessage.BID) {
            seat.onBidChanged(message.getValue());
        } else if (message.getKind() == ThreeCardValueMessage.SCORE) {
            seat.onScoreChanged(message.getValue());
        } else if (message.getKind() == ThreeCardValueMessage.PASS) {
            seat.onPassChanged(message.getValue());
        } else {
            seat.onValueChanged(message.getValue());
        }
    }

    @Override
    public void onCall() {
        // Call raises the bid by the stake.
        services.get(GameServer.class).raiseBet();
    }

    @Override
    public void onConfirm() {
        services.get(GameServer.class).followBet();
    }

    @Override
    public void onSkip() {
        services.get(GameServer.class).skipTurn();
    }

    @Override
    public void onPass() {
        // Pass means folding the hand, not skipping the turn; skipping is onSkip above.
        services.get(GameServer.class).fold();
    }

    @Override
    public void onReveal(List<Integer> cardIndices) {
        // The chosen indices are sent as given, with no check here.
        services.get(GameServer.class).revealCards(cardIndices);
    }
}
