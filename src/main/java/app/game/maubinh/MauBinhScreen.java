/*
 * Draws a four-seat Mậu Binh table and turns the server's round messages into calls on its panels.
 * buildTable creates seat 0 at the bottom and seats 1 to 3 around it, then builds the player's
 * TablePanel. handleMessages sends each message to deal, seatState, reveal or settle. These index
 * the parallel label lists by the server's seat number and use panel to reach either the player's
 * TablePanel or another seat's SeatView. The player's arrangement, special-hand claim and sit-out
 * go to GameServer through the TableCallback methods.
 */
package app.game.maubinh;

import app.cards.view.TokenLabel;
import app.controller.TableCallback;
import app.game.GameTable;
import app.game.base.api.ApiModule;
import app.game.base.context.AppContext;
import app.game.client.AmountFormatter;
import app.game.core.display.scale.ScaleProvider;
import app.game.core.net.GameServer;
import app.game.core.net.lobby.TableInfo;
import app.game.core.ui.overlay.Toaster;
import app.game.core.ui.screen.BuildContext;
import app.game.core.ui.screen.TableScreen;
import app.game.maubinh.net.MauBinhDealMessage;
import app.game.maubinh.net.MauBinhResultMessage;
import app.game.maubinh.net.MauBinhRevealMessage;
import app.game.maubinh.net.MauBinhSeatMessage;
import app.game.model.account.Account;
import app.game.model.message.Message;
import app.game.view.ButtonFactory;
import app.media.EffectLibrary;
import app.media.EffectPlayer;
import app.table.ActionPanel;
import app.table.FeatureLabel;
import app.table.HandLabel;
import app.table.HintPanel;
import app.table.InfoPanel;
import app.table.ResultLabel;
import app.table.SeatBase;
import app.table.ShowResultTask;
import app.table.position.SeatPosition;
import app.table.seat.BaseTablePanel;
import app.table.seat.SeatView;
import app.table.seat.TablePanel;
import app.ui.assets.AppAssets;
import app.ui.views.DeckView;
import app.ui.views.PlayerView;
import app.ui.widget.Badge;
import app.ui.widget.Icon;
import app.ui.widget.NumberLabel;
import app.ui.widget.Panel;

import cards.actors.CardActorFactory;
import cards.model.Card;

import ui.widgets.TableListener;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The Mậu Binh table: the player's own TablePanel, the player's seat below it, and a SeatView for
 * each other seat. The server's round messages become the panels' calls; the player's choices go
 * to the server.
 */
public class MauBinhScreen extends TableScreen implements TableCallback, TableListener {
    /**
     * The other seats in the server's seat order 1 to 3.
     */
    private static final SeatPosition[] POSITIONS = {SeatPosition.RIGHT, SeatPosition.TOP, SeatPosition.LEFT};

    /**
     * Assigned only in buildTable. It holds the player's cards and buttons, and panel returns it
     * for seat 0.
     */
    TablePanel tablePanel;
    /**
     * Seat 0 is the player's; it holds the name, gold and score, and TablePanel the cards.
     */
    final List<SeatView> seats = new ArrayList<>();
    /**
     * names, golds, scores, results, indicators and overlays are appended by createSeat in seat
     * order, so index i in each belongs to seats.get(i). Any new seat must be added to all of them
     * together.
     */
    private final List<Label> names = new ArrayList<>();
    private final List<TokenLabel> golds = new ArrayList<>();
    private final List<NumberLabel> scores = new ArrayList<>();
    private final List<ResultLabel> results = new ArrayList<>();
    private final List<Actor> indicators = new ArrayList<>();
    private final List<Actor> overlays = new ArrayList<>();
    private DeckView deck;

    public MauBinhScreen(AppContext services) {
        super(services);
    }

    @Override
    protected void build(BuildContext context) {
        super.build(context);
        // tablePanel is assigned only in buildTable, so it must already exist when this line runs,
        // or the call throws NullPointerException.
        tablePanel.reset();
        for (SeatView seat : seats) {
            seat.reset();
        }
    }

    @Override
    protected void buildTable() {
        AppAssets assets = services.get(AppAssets.class);
        ScaleProvider scale = services.get(ScaleProvider.class);
        Skin skin = new Skin(assets.cardAtlas);
        LabelStyle style = new LabelStyle(assets.font15, Color.WHITE);
        LabelStyle strong = new LabelStyle(assets.getHeavyFont(), Color.WHITE);
        TableInfo info = services.get(ApiModule.class).get(TableInfo.class);
        GameTable gameTable = new GameTable(info);
        // Creating BOTTOM first and then POSITIONS gives list index 0 to the player and 1 to 3 to
        // the other seats. This matches the seat numbers used in messages.
        for (SeatPosition position : new SeatPosition[] {SeatPosition.BOTTOM, POSITIONS[0], POSITIONS[1], POSITIONS[2]}) {
            seats.add(createSeat(position, scale, gameTable, skin, style, strong));
        }
        deck = new DeckView(assets.cardBack);
        // The deck's x is half the width minus 22; for example, a width of 800 gives 378.
        deck.setPosition(scale.getWidth() / 2 - 22, 360);
        // Hidden until deal shows it for one second.
        deck.setVisible(false);
        table.addActor(deck);

        Image overlay = new Image(skin.getRegion("overlay"));
        overlay.setVisible(false);
        // createSeat already put a NumberLabel at index 0. This replaces it, so scores.get(0) is
        // the label passed to TablePanel below, not the one the bottom SeatView received.
        scores.set(0, new NumberLabel(strong));
        // This screen is passed twice, once as the TableCallback and once as the TableListener it
        // implements. seats.get(0) and the shared deck are handed in as well.
        tablePanel = new TablePanel(scale, this, this,
                ButtonFactory.createButton("Xếp xong", assets.getButtonStyle()),
                ButtonFactory.createButton("Xếp lại", assets.getButtonStyle()),
                ButtonFactory.createButton("Nghỉ ván", assets.getButtonStyleSecondary()),
                ButtonFactory.createButton("Tự xếp", assets.getButtonStyle()),
                ButtonFactory.createButton("Đầu hàng", assets.getButtonStyleSecondary()),
                gameTable, seats.get(0), style, skin, new CardActorFactory(assets.cardAtlas), scores.get(0),
                new Image(skin.getRegion("chip")), new Image(skin.getRegion("indicator")), new Label("Chờ ván mới", style),
                new Image(skin.getRegion("flag")), overlay, new InfoPanel(strong),
                new FeatureLabel("Cược " + services.get(AmountFormatter.class).format(info.getBet()), style),
                new HintPanel(style), new ShowResultTask(style), new ActionPanel(style), new Group(), new PlayerView(), deck,
                new Image(skin.getRegion("table_bg")));
        table.addActor(tablePanel);
    }

    /**
     * Builds one SeatView, adds it to table and appends its labels to the parallel lists. Callers
     * must create seats in seat order, because the index a label lands at becomes its seat number.
     */
    private SeatView createSeat(SeatPosition position, ScaleProvider scale, GameTable gameTable, Skin skin, LabelStyle style,
                                LabelStyle strong) {
        Panel frame = new Panel(skin);
        Label name = new Label("", style);
        TokenLabel gold = new TokenLabel("", new LabelStyle(style.font, Color.GOLD));
        NumberLabel score = new NumberLabel(strong);
        ResultLabel result = new ResultLabel(strong);
        Image indicator = new Image(skin.getRegion("indicator"));
        Image overlay = new Image(skin.getRegion("overlay"));
        Badge badge = new Badge(skin.getRegion("badge"));
        Icon owner = new Icon(skin.getRegion("owner"));
        SeatView seat = new SeatView(scale, position, new SeatBase(style), gameTable, frame, badge, owner, gold, score,
                new Image(skin.getRegion("chip")), overlay, name, indicator, new Image(skin.getRegion("flag")),
                new HandLabel(strong), result, services.get(AppAssets.class).cardBack);
        // The frame's bounds are read after the SeatView constructor has run, so the overlay, gold
        // and badge follow wherever that constructor left the frame.
        overlay.setBounds(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight());
        gold.setPosition(frame.getX(), frame.getY() - 20);
        badge.setPosition(frame.getX() - 10, frame.getY() + frame.getHeight() - 20);
        owner.setVisible(false);
        table.addActor(seat);
        names.add(name);
        golds.add(gold);
        scores.add(score);
        results.add(result);
        indicators.add(indicator);
        overlays.add(overlay);
        return seat;
    }

    /**
     * Seat 0 maps to tablePanel, not seats.get(0), so the player's state and reveal calls reach
     * the panel that holds the cards. Seat numbers outside 0 to 3 throw IndexOutOfBoundsException.
     */
    private BaseTablePanel panel(int seat) {
        return seat == 0 ? tablePanel : seats.get(seat);
    }

    @Override
    public List<Message> handleMessages(List<Message> messages) {
        // Messages are handled in list order, and types not listed here are skipped without
        // effect.
        for (Message message : messages) {
            if (message instanceof MauBinhDealMessage) {
                deal((MauBinhDealMessage) message);
            } else if (message instanceof MauBinhSeatMessage) {
                seatState(((MauBinhSeatMessage) message).getSeat(), ((MauBinhSeatMessage) message).getState());
            } else if (message instanceof MauBinhRevealMessage) {
                reveal((MauBinhRevealMessage) message);
            } else if (message instanceof MauBinhResultMessage) {
                settle((MauBinhResultMessage) message);
            }
        }
        // Always returns an empty list; handling a message never produces a reply here.
        return Collections.emptyList();
    }

    private void deal(MauBinhDealMessage message) {
        AmountFormatter formatter = services.get(AmountFormatter.class);
        // Clears the player's panel and every seat before filling in the new round's names and
        // gold.
        tablePanel.reset();
        for (int i = 0; i < seats.size(); i++) {
            seats.get(i).reset();
            // Names and golds are read by seat index, so the message must carry at least four
            // entries in each list.
            names.get(i).setText(message.getNames().get(i));
            golds.get(i).setText(formatter.format(message.getGolds().get(i)));
            results.get(i).setText("");
            if (i > 0) {
                // Other seats are dealt an empty list, so no cards of theirs appear until reveal
                // passes their hands.
                seats.get(i).deal(Collections.emptyList());
            }
        }
        EffectPlayer.getInstance().play(EffectLibrary.getInstance().dealEffect);
        deck.setVisible(true);
        // The deck stays visible for one second, then a queued action hides it again.
        deck.addAction(Actions.delay(1f, Actions.visible(false)));
        // An empty card list means the player sits the round out. The overlay at index 0 then
        // covers the bottom seat, and nothing is dealt.
        if (message.getCards().isEmpty()) {
            overlays.get(0).setVisible(true);
        } else {
            // A copy is dealt, so the panel and the message never share one list.
            tablePanel.deal(new ArrayList<>(message.getCards()));
        }
    }

    /**
     * Picks the panel for the seat and applies one of four states; any other state value is
     * ignored.
     */
    private void seatState(int seat, int state) {
        BaseTablePanel panel = panel(seat);
        if (state == MauBinhSeatMessage.CLEAR) {
            panel.onSeatClear();
        } else if (state == MauBinhSeatMessage.ACTIVE) {
            panel.activate();
        } else if (state == MauBinhSeatMessage.READY) {
            // setSelected(false) runs for every seat that turns READY, before the branch on the
            // player's seat.
            panel.setSelected(false);
            if (seat == 0) {
                tablePanel.onReady();
                EffectPlayer.getInstance().play(EffectLibrary.getInstance().readyEffect);
            } else {
                // For another seat, READY turns its deck face up and shows that seat's indicator.
                panel.flipDeckUp();
                indicators.get(seat).setVisible(true);
            }
        } else if (state == MauBinhSeatMessage.DONE) {
            // DONE resets the player's pass button, or turns another seat's deck face down.
            if (seat == 0) {
                tablePanel.resetPassButton();
            } else {
                panel.flipDeckDown();
            }
        }
    }

    /**
     * Called once per revealed row. For row 0, cards are first put on the table: the player's own
     * through revealCards, and other seats' from a copy of the message's hand. Then every row
     * fires the matching onReveal call. For example, row 1 with hand sizes 13, 0, 13, 13 calls
     * onRevealMiddle on seats 0, 2 and 3 and skips seat 1.
     */
    private void reveal(MauBinhRevealMessage message) {
        for (int i = 0; i < message.getHands().size(); i++) {
            List<Card> hand = message.getHands().get(i);
            // An empty hand marks a seat out of the round, so that seat gets no calls for this
            // row.
            if (hand.isEmpty()) {
                continue;
            }
            BaseTablePanel panel = panel(i);
            if (message.getRow() == 0) {
                if (i == 0) {
                    panel.revealCards();
                } else {
                    panel.showHand(new ArrayList<>(hand));
                }
            }
            if (message.getRow() == 0) {
                panel.onRevealFront();
            } else if (message.getRow() == 1) {
                panel.onRevealMiddle();
            } else {
                panel.onRevealBack();
            }
        }
    }

    /**
     * For each seat, sets the score, a win, loss or draw word chosen by the score's sign, and the
     * new gold. For example, scores 3, -1, -2, 0 give Thắng, Thua, Thua, Hòa.
     */
    private void settle(MauBinhResultMessage message) {
        AmountFormatter formatter = services.get(AmountFormatter.class);
        for (int i = 0; i < seats.size(); i++) {
            int score = message.getScores().get(i);
            scores.get(i).setValue(score);
            results.get(i).setText(score > 0 ? "Thắng" : score < 0 ? "Thua" : "Hòa");
            golds.get(i).setText(formatter.format(message.getGolds().get(i)));
            if (i == 0) {
                // For the player, a special hand takes precedence over a foul. onResult runs when
                // both flags are set, and onAdvance runs only for a foul without a special hand.
                if (message.getSpecials().get(0)) {
                    tablePanel.onResult();
                } else if (message.getFouls().get(0)) {
                    tablePanel.onAdvance();
                }
                EffectLibrary effects = EffectLibrary.getInstance();
                // A score of zero plays the win sound.
                EffectPlayer.getInstance().play(score >= 0 ? effects.roundWinEffect : effects.roundLoseEffect);
            } else if (message.getSpecials().get(i)) {
                seats.get(i).revealHand();
            } else if (score >= 0) {
                seats.get(i).showFinalHand();
            } else {
                seats.get(i).showOutcome();
            }
        }
        Account account = services.get(ApiModule.class).get(Account.class);
        // Copies the player's new gold into the shared Account, stamped with the local clock.
        account.setGold(message.getGolds().get(0), System.currentTimeMillis());
    }

    @Override
    public void onSpecialHand(Collection<Card> cards) {
        // The cards passed in are not sent; the server receives only the claim.
        services.get(GameServer.class).declareSpecialHand();
    }

    @Override
    public void onSubmit(List<Card> cards) {
        // Sends the arranged cards in the order the panel gives them.
        services.get(GameServer.class).submitArrangement(cards);
    }

    @Override
    public void onPass() {
        services.get(GameServer.class).sitOut();
    }

    @Override
    public void onSurrender() {
        // Surrendering sends the same sitOut call as onPass.
        services.get(GameServer.class).sitOut();
    }

    @Override
    public void onSeatClicked(SeatView seat) {
        // seat must be one of seats, because its index selects the matching name and gold labels
        // for the toast.
        int index = seats.indexOf(seat);
        services.get(Toaster.class).showDefault(names.get(index).getText() + ": " + golds.get(index).getText() + " VÀNG");
    }
}
