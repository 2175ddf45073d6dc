/*
 * Runs in two phases, told apart by whether stage is null. Until the AssetManager reports
 * everything loaded, each frame draws the background, logo and a progress bar. On the first loaded
 * frame, start builds the stage, registers every service and screen in the Injector and shows the
 * login screen. From then on each frame polls the server, lets CardCatalog and LoginService take
 * their messages first, hands the rest to the current screen, then acts and draws the stage.
 */
package app.game;

import app.core.device.DeviceInfo;
import app.dice.client.controller.dialog.CardCatalog;
import app.dice.client.view.dialog.DialogService;
import app.dice.ui.HelpDialogController;
import app.dice.ui.HistoryController;
import app.dice.ui.PanelInitializer;
import app.game.bacay.view.screen.BaCayScreen;
import app.game.base.api.ApiModule;
import app.game.client.AmountFormatter;
import app.game.core.display.scale.ScaleProvider;
import app.game.core.invite.InviteHandler;
import app.game.core.net.GameServer;
import app.game.core.service.login.LoginService;
import app.game.core.ui.ScreenLayer;
import app.game.core.ui.overlay.DialogManager;
import app.game.core.ui.overlay.LoadingOverlay;
import app.game.core.ui.overlay.Toaster;
import app.game.core.ui.screen.BaseScreen;
import app.game.core.ui.screen.Navigator;
import app.game.lieng.LiengScreen;
import app.game.maubinh.MauBinhScreen;
import app.game.model.link.DeepLinkManager;
import app.game.model.logic.LobbyController;
import app.game.model.message.Message;
import app.game.oe.OeScreen;
import app.game.phom.view.screen.PhomScreen;
import app.game.sam.SamScreen;
import app.game.tlmn.TlmnScreen;
import app.game.ui.screens.CoinPanelFactory;
import app.game.ui.screens.login.LoginScreen;
import app.game.ui.screens.market.CardInventory;
import app.game.ui.screens.market.InfoPopup;
import app.game.ui.screens.market.MailListPanel;
import app.game.ui.screens.market.MailboxScreen;
import app.game.ui.screens.market.TableState;
import app.ui.assets.AppAssets;
import app.ui.catalog.model.RechargeCatalog;
import app.ui.fields.Settings;
import app.ui.lobby.GameListFactory;
import app.ui.lobby.LobbyScreen;
import app.ui.market.MarketScreen;
import app.ui.market.TransferDialog;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.List;

/**
 * Loads the assets while showing the progress, registers the shared services and then runs the
 * screens, handing the server's messages to the current one each frame.
 */
public class GameApp extends ApplicationAdapter {
    private final GameServer server;
    private AppAssets assets;
    private ScaleProvider scaleProvider;
    /**
     * A FitViewport keeps the stage's aspect ratio when the window is resized, leaving bars
     * wherever the window no longer matches it.
     */
    private Viewport viewport;
    private SpriteBatch batch;
    /**
     * Stays null until loading is done; render uses that null to choose between the progress
     * screen and the game.
     */
    private Stage stage;
    private Navigator navigator;

    public GameApp(GameServer server) {
        this.server = server;
    }

    @Override
    public void create() {
        // The stage width comes from the window's aspect ratio at launch: a 1920 by 1080 window
        // gives a 1280 by 720 stage.
        scaleProvider = new ScaleProvider(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        viewport = new FitViewport(scaleProvider.getWidth(), scaleProvider.getHeight());
        batch = new SpriteBatch();
        AssetManager manager = new AssetManager();
        assets = new AppAssets(manager);
        assets.loadTextures();
        // Both objects go into the Injector now, before start, so anything built later, such as
        // PanelInitializer, can fetch the AssetManager from the registry.
        assets.loadAll();
        Injector.getInstance().put(AssetManager.class, manager);
        Injector.getInstance().put(AppAssets.class, assets);
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recenters the camera, so the stage stays centered after the window changes
        // size.
        viewport.update(width, height, true);
    }

    @Override
    public void render() {
        ScreenUtils.clear(0, 0, 0, 1);
        viewport.apply();
        batch.setProjectionMatrix(viewport.getCamera().combined);
        batch.begin();
        batch.draw(assets.bgTexture, 0, 0, scaleProvider.getWidth(), scaleProvider.getHeight());
        if (stage == null) {
            drawProgress();
        }
        batch.end();
        // start runs once, after which stage is no longer null; the frame that calls it returns
        // before polling, so messages are first read on the next frame.
        if (stage == null) {
            if (assets.isLoaded()) {
                assets.loadRegions();
                start();
            }
            return;
        }
        // Each handler returns the messages it did not consume, so this order sets the priority:
        // CardCatalog, then LoginService, then the screens.
        List<Message> messages = server.poll(Gdx.graphics.getDeltaTime());
        messages = Injector.getInstance().get(CardCatalog.class).handleMessages(messages);
        deliver(Injector.getInstance().get(LoginService.class).handleMessages(messages));
        // Acting after delivery lets this frame's messages show in the same draw.
        stage.act();
        stage.draw();
    }

    private void drawProgress() {
        // The bar is centered and its width grows with progress from 0 to 1: at 0.426 it spans
        // 42.6% of the texture's width and the label reads 43%.
        float x = (scaleProvider.getWidth() - assets.loadingTexture.getWidth()) / 2;
        batch.draw(assets.logoTexture, (scaleProvider.getWidth() - assets.logoTexture.getWidth()) / 2, 360);
        batch.draw(assets.loadingTexture, x, 200, assets.loadingTexture.getWidth() * assets.getLoadProgress(), assets.loadingTexture.getHeight());
        assets.font15.draw(batch, Math.round(assets.getLoadProgress() * 100) + "%", x, 180);
    }

    private void start() {
        Injector services = Injector.getInstance();
        // The stage shares the viewport and batch of the loading screen and becomes the input
        // processor, so its actors receive touches.
        stage = new Stage(viewport, batch);
        Gdx.input.setInputProcessor(stage);
        ScreenLayer screenLayer = new ScreenLayer();
        stage.addActor(screenLayer);
        navigator = new Navigator();
        // Order matters where a constructor reads the registry directly: DeviceInfo needs Settings
        // and TransferDialog needs AmountFormatter, both put earlier.
        services.put(GameServer.class, server);
        services.put(ScaleProvider.class, scaleProvider);
        services.put(Stage.class, stage);
        services.put(ScreenLayer.class, screenLayer);
        services.put(Navigator.class, navigator);
        services.put(AmountFormatter.class, new AmountFormatter());
        services.put(ApiModule.class, new ApiModule());
        services.put(DialogManager.class, new DialogManager(assets));
        services.put(LoadingOverlay.class, new LoadingOverlay(stage, assets));
        services.put(Toaster.class, new Toaster(stage, assets));
        services.put(HistoryController.class, new HistoryController(services));
        services.put(HelpDialogController.class, new HelpDialogController(services));
        services.put(DialogService.class, new DialogService(services));
        services.put(PanelInitializer.class, new PanelInitializer(services));
        services.put(CardCatalog.class, new CardCatalog(services));
        services.put(TableState.class, new TableState());
        services.put(CardInventory.class, new CardInventory());
        services.put(DeepLinkManager.class, new DeepLinkManager());
        services.put(InfoPopup.class, new InfoPopup(assets));
        services.put(InviteHandler.class, new InviteHandler(services));
        services.put(LoginService.class, new LoginService(services));
        services.put(CoinPanelFactory.class, new CoinPanelFactory(services));
        services.put(GameListFactory.class, new GameListFactory(services));
        services.put(MailListPanel.class, new MailListPanel(assets));
        services.put(MailboxScreen.class, new MailboxScreen(services));
        services.put(LoginScreen.class, new LoginScreen(services));
        services.put(LobbyScreen.class, new LobbyScreen(services));
        services.put(TlmnScreen.class, new TlmnScreen(services));
        services.put(SamScreen.class, new SamScreen(services));
        services.put(PhomScreen.class, new PhomScreen(services));
        services.put(LiengScreen.class, new LiengScreen(services));
        services.put(BaCayScreen.class, new BaCayScreen(services));
        services.put(OeScreen.class, new OeScreen(services));
        services.put(MauBinhScreen.class, new MauBinhScreen(services));
        services.put(Settings.class, new Settings());
        services.put(DeviceInfo.class, new DeviceInfo(services.get(Settings.class)));
        services.put(RechargeCatalog.class, new RechargeCatalog(services));
        services.put(LobbyController.class, new LobbyController(services));
        services.put(TransferDialog.class, new TransferDialog(assets, services.get(AmountFormatter.class)));
        services.put(MarketScreen.class, new MarketScreen(services));
        navigator.show(services.get(LoginScreen.class));
    }

    /**
     * What a screen hands back goes on to the screen it switched to.
     */
    private void deliver(List<Message> messages) {
        // If handling makes the navigator switch, the new screen gets the leftovers in the same
        // frame. The loop stops when a screen leaves the navigator on itself (its returned
        // messages go no further), when no screen is current, or when nothing is left.
        BaseScreen screen = navigator.getCurrent();
        while (screen != null && !messages.isEmpty()) {
            messages = screen.handleMessages(messages);
            if (navigator.getCurrent() == screen) {
                return;
            }
            screen = navigator.getCurrent();
        }
    }

    @Override
    public void pause() {
        // navigator stays null until start, and the current screen may be null, so both are
        // checked before forwarding the pause.
        if (navigator != null && navigator.getCurrent() != null) {
            navigator.getCurrent().onPause();
        }
    }
}
