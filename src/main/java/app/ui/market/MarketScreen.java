/*
 * Builds the header, menu buttons and ranking once, then on each show loads the account, requests
 * market data and schedules repeated requests. Incoming messages go through handleMessages: market
 * data is stored in ApiModule, the account repository, the ranking and the shared history panel,
 * and everything else goes to the lobby screen. The recharge and exchange panels open in place of
 * the menu, one at a time, and use the profile and history kept here. build must run before
 * onShow, because refreshBalance writes to the balance label that build creates.
 */
package app.ui.market;

import app.core.data.recharge.RechargeRepository;
import app.game.Injector;
import app.game.base.api.ApiModule;
import app.game.base.api.account.AccountRepository;
import app.game.base.context.AppContext;
import app.game.client.AmountFormatter;
import app.game.core.net.GameServer;
import app.game.core.net.market.MarketDataMessage;
import app.game.core.net.server.response.CardRewardMessage;
import app.game.core.ui.ScreenLayer;
import app.game.core.ui.screen.BaseScreen;
import app.game.core.ui.screen.BuildContext;
import app.game.model.account.Account;
import app.game.model.message.Message;
import app.game.view.ButtonFactory;
import app.game.view.ImageFactory;
import app.ui.assets.AppAssets;
import app.ui.config.FeatureConfig;
import app.ui.history.CardRechargeScreen;
import app.ui.history.InfoPanel;
import app.ui.history.TopUpPanel;
import app.ui.lobby.LobbyScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;
import java.util.List;

/**
 * The market: the balance, the way back, the gold transfer and the ranking of the richest, with
 * "Nạp Vàng" and "Đổi Thưởng" opening their panels. Its data is asked for again periodically
 * while it shows.
 */
public class MarketScreen extends BaseScreen {
    /**
     * Seconds before the first repeated market request and between later ones. onShow also
     * requests once at once, so requests go out at 0, 30, 60 seconds and so on.
     */
    static final float REFRESH_SECONDS = 30;

    /**
     * Root group for this screen; the menu and the open panel are its children.
     */
    private final Group root = new Group();
    final Injector registry = Injector.getInstance();
    final Stage stage;
    /**
     * Account read from ApiModule in onShow, and again after each message batch while this screen
     * is current.
     */
    Account profile;
    /**
     * Handle returned by Timer.schedule, kept so detach can cancel the repeated request.
     */
    Timer.Task refreshTask;
    private Table menu;
    private Label balanceLabel;
    private RankingTable ranking;
    /**
     * Created once in build and passed to every exchange panel, so the history filled from market
     * data survives panels being closed and reopened.
     */
    private InfoPanel history;
    /**
     * The one open panel, or null while the menu shows.
     */
    private Table panel;

    public MarketScreen(AppContext services) {
        super(services);
        stage = screenStage;
    }

    @Override
    protected void build(BuildContext context) {
        // Runs before the built check, so the root is attached to the layer again on every build,
        // while the widgets themselves are created only once.
        services.get(ScreenLayer.class).addActor(root);
        if (built) {
            return;
        }
        AppAssets assets = services.get(AppAssets.class);
        Image back = ImageFactory.createImage(assets.backButtonIcon);
        back.addListener(new BackClickListener(this));
        Image transfer = ImageFactory.createImage(assets.goldTransferIcon);
        transfer.addListener(new TransferClickListener(this));
        Table balance = new Table();
        balance.setBackground(new TextureRegionDrawable(assets.coinBg));
        balanceLabel = new Label("", new Label.LabelStyle(assets.semiboldFont, Color.YELLOW));
        balance.add(balanceLabel).expandX().center().padLeft(60);
        Table header = new Table();
        header.setBackground(ImageFactory.createBackground(assets, stage.getWidth(), 111).getDrawable());
        header.add(back).size(68, 68).padLeft(50);
        header.add(ImageFactory.createTitle(assets, "CỬA HÀNG")).padLeft(20);
        header.add(balance).size(250, 60).padLeft(40);
        header.add(transfer).size(68, 68).expandX().left().padLeft(20);

        TextButton recharge = ButtonFactory.createButton("Nạp Vàng", assets.getButtonStyle());
        recharge.addListener(new RechargeMenuListener(this));
        TextButton exchange = ButtonFactory.createButton("Đổi Thưởng", assets.getButtonStyle());
        exchange.addListener(new ExchangeMenuListener(this));
        Table buttons = new Table();
        buttons.add(recharge).size(260, 92);
        buttons.row();
        buttons.add(exchange).size(260, 92).padTop(20);
        ranking = new RankingTable(assets);
        history = new InfoPanel(assets);

        root.setSize(stage.getWidth(), stage.getHeight());
        menu = new Table();
        menu.setFillParent(true);
        menu.top();
        menu.add(header).colspan(2).height(111).expandX().fillX();
        menu.row();
        menu.add(buttons).top().padTop(40).padLeft(40);
        menu.add(ranking).expand().fill().pad(40, 40, 20, 40);
        root.addActor(menu);
        built = true;
    }

    @Override
    protected Group getRoot() {
        return root;
    }

    @Override
    public void onShow() {
        ApiModule data = services.get(ApiModule.class);
        // Gives ApiModule an empty repository before the first market data arrives; keep replaces
        // it later.
        if (data.get(RechargeRepository.class) == null) {
            data.put(RechargeRepository.class, new RechargeRepository());
        }
        profile = data.get(Account.class);
        refreshBalance();
        services.get(GameServer.class).requestMarket();
        refreshTask = Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                services.get(GameServer.class).requestMarket();
            }
        }, REFRESH_SECONDS, REFRESH_SECONDS);
    }

    /**
     * Leaving the screen by any way stops the refresh and closes the open panel.
     */
    @Override
    public void detach() {
        // refreshTask must have been set by onShow before this runs.
        refreshTask.cancel();
        close();
        super.detach();
    }

    /**
     * Closes the open panel, back to the menu.
     */
    public void close() {
        // Removing and nulling the panel lets open call close first and keep only one panel
        // attached.
        if (panel != null) {
            panel.remove();
            panel = null;
        }
        menu.setVisible(true);
        // Updates the menu's balance with any change made while a panel was open.
        refreshBalance();
    }

    void showRecharge() {
        // The recharge panel is built from the Injector, not the AppContext, and gets the current
        // profile for its balance.
        CardRechargeScreen recharge = new CardRechargeScreen(registry, services.get(AppAssets.class));
        recharge.setBalance(profile);
        open(recharge);
    }

    void showExchange() {
        // A new exchange panel each time, but always with the shared history panel.
        TopUpPanel exchange = new TopUpPanel(services, services.get(AppAssets.class), history);
        exchange.setBalance(profile);
        open(exchange);
    }

    private void open(Table opened) {
        // Closing first removes any previous panel, so opening recharge over exchange replaces it.
        close();
        menu.setVisible(false);
        panel = opened;
        // Sized to the whole stage, covering the hidden menu.
        panel.setSize(stage.getWidth(), stage.getHeight());
        root.addActor(panel);
    }

    private void refreshBalance() {
        balanceLabel.setText(services.get(AmountFormatter.class).format(profile.getGoldAmount()));
        // The open panel, whichever type it is, also gets the profile, so its balance matches the
        // header.
        if (panel instanceof CardRechargeScreen) {
            ((CardRechargeScreen) panel).setBalance(profile);
        } else if (panel instanceof TopUpPanel) {
            ((TopUpPanel) panel).setBalance(profile);
        }
    }

    /**
     * The market's data is kept here, and asked for again when a card arrives so the history shows
     * it; every other message is the lobby's, and the balance follows whatever it changed.
     */
    @Override
    public List<Message> handleMessages(List<Message> messages) {
        // Messages not taken here, to be passed on to the lobby screen.
        List<Message> others = new ArrayList<>();
        for (Message message : messages) {
            if (message instanceof MarketDataMessage) {
                keep((MarketDataMessage) message);
            } else {
                others.add(message);
            }
            // Checked apart from the branch above, so a card reward is passed to the lobby and is
            // also followed by a fresh market request that updates the history.
            if (message instanceof CardRewardMessage) {
                services.get(GameServer.class).requestMarket();
            }
        }
        // The lobby's handler decides which messages are handed back, and its result is returned
        // as this screen's result.
        List<Message> handedBack = services.get(LobbyScreen.class).handleMessages(others);
        // The profile is re-read only while this screen is current, so the balance shows any
        // Account the lobby's handling stored.
        if (navigator.getCurrent() == this) {
            profile = services.get(ApiModule.class).get(Account.class);
            refreshBalance();
        }
        return handedBack;
    }

    private void keep(MarketDataMessage message) {
        ApiModule data = services.get(ApiModule.class);
        // Replaces the repository seeded in onShow.
        data.put(RechargeRepository.class, message.getRecharge());
        // AccountRepository must already be in ApiModule, since it is used without a null check.
        AccountRepository account = data.get(AccountRepository.class);
        account.setCardGroup(message.getCardGroup());
        account.setProductGroup(message.getProducts());
        account.setAgentData(message.getAgents());
        // A new FeatureConfig carrying the grouped-phone-cards flag is put in the Injector for
        // every market message.
        registry.put(FeatureConfig.class, new FeatureConfig(message.isGroupedPhoneCards()));
        ranking.setData(message.getRanking());
        // Feeds the shared history panel, which replaces its rows.
        history.setCards(message.getHistory().getCards());
    }
}
