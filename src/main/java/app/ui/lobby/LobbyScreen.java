/*
 * Runs the game lobby. It builds the lobby's widgets once, refreshes player, inbox, marquee and
 * logo data on later shows, and turns incoming server messages into screen changes and
 * shared-state updates. The first build creates the top bar, side menu, game list panel and
 * welcome marquee, then sets the inherited built flag, so every later build takes the lighter
 * refresh branch. handleMessages reads and changes state that other screens can reach through
 * services and apiModule: MailboxScreen.mails, the stored Account, CardList and TableInfo,
 * TableState and the card inventory. refreshVisibility shows or hides the top-bar buttons from the
 * profile level, a pending deep link and the known money.
 */
package app.ui.lobby;

import app.game.Injector;
import app.game.Strings;
import app.game.bacay.view.screen.BaCayScreen;
import app.game.client.AmountFormatter;
import app.ui.assets.AppAssets;
import app.game.core.assets.SoundPlayer;
import app.game.core.invite.InviteHandler;
import app.game.core.net.GameServer;
import app.game.core.net.connection.ConnectionLostMessage;
import app.game.core.net.connection.DisconnectMessage;
import app.game.core.net.connection.ReconnectMessage;
import app.game.core.net.lobby.InvitationMessage;
import app.game.core.net.lobby.JoinTableMessage;
import app.game.core.net.lobby.MailDeletedMessage;
import app.game.core.net.lobby.MailListMessage;
import app.game.core.net.lobby.MailReadMessage;
import app.game.core.net.lobby.MailSentMessage;
import app.game.core.net.lobby.NewMailsMessage;
import app.game.core.net.lobby.NoticeHandler;
import app.game.core.net.lobby.PasswordChangedMessage;
import app.game.core.net.lobby.SystemNoticeMessage;
import app.game.core.net.lobby.TableInfo;
import app.game.core.net.mail.OpenMailboxMessage;
import app.game.core.net.server.response.AlertMessage;
import app.game.core.net.server.response.BalanceUpdateMessage;
import app.game.core.net.server.response.CardRewardMessage;
import app.game.core.net.server.response.DeepLinkMessage;
import app.game.core.net.server.response.ErrorMessage;
import app.game.core.net.server.response.GameStateMessage;
import app.game.core.net.server.response.PopupMessage;
import app.dice.client.controller.dialog.CardCatalog;
import app.game.core.service.login.LoginService;
import app.game.core.service.login.LoginType;
import app.ui.AvatarWidget;
import app.ui.CoinCounter;
import app.ui.PlayerCard;
import app.game.core.ui.ScreenLayer;
import app.game.core.ui.overlay.DialogManager;
import app.game.core.ui.overlay.LoadingOverlay;
import app.game.core.ui.overlay.Toaster;
import app.game.core.ui.screen.BaseScreen;
import app.game.core.ui.screen.BuildContext;
import app.game.lieng.LiengScreen;
import app.game.maubinh.MauBinhScreen;
import app.game.model.CurrencyType;
import app.game.model.GameType;
import app.game.model.account.Account;
import app.game.model.account.Balance;
import app.game.model.account.BalanceChange;
import app.game.model.config.GameConfig;
import app.game.base.context.AppContext;
import app.game.base.api.ApiModule;
import app.game.model.data.game.GameInfo;
import app.game.base.api.account.AccountRepository;
import app.game.model.data.user.Card;
import app.game.model.data.user.CardList;
import app.game.model.data.user.MailItem;
import app.game.model.link.DeepLinkManager;
import app.game.model.message.Message;
import app.game.oe.OeScreen;
import app.game.oe.view.OeDialog;
import app.game.oe.view.OePanel;
import app.game.phom.view.screen.PhomScreen;
import app.game.sam.SamScreen;
import app.dice.ui.SicBoPanel;
import app.game.tlmn.TlmnScreen;
import app.game.view.ImageFactory;
import app.game.ui.screens.CoinPanel;
import app.game.ui.screens.CoinPanelFactory;
import app.game.ui.screens.login.LoginScreen;
import app.ui.market.BadgeGroup;
import app.ui.market.MarketScreen;
import app.game.ui.screens.market.CardInventory;
import app.game.ui.screens.market.InboxButton;
import app.game.ui.screens.market.InfoPopup;
import app.game.ui.screens.market.MailListPanel;
import app.game.ui.screens.market.MailboxScreen;
import app.game.ui.screens.market.TableState;
import app.game.ui.widget.LobbyPopup;
import app.game.ui.widget.MarqueeLabel;
import app.game.ui.widget.PlayButton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.slf4j.LoggerFactory;

public class LobbyScreen
        extends BaseScreen {
    private final AppAssets assets;
    private final ScreenLayer stage;
    private final Group rootGroup;
    private final DialogManager dialogs;

    /**
     * Preferences file "LoginPrefs". refreshVisibility and showDisconnect write the player's level
     * here under "gameInterval". The reconnect branch of handleMessages opens the same file again
     * to read the saved login type, user and password.
     */
    private final Preferences loginPrefs;

    /**
     * Only looks up services and creates the root group and coin counter. Every other widget is
     * created in the first build, so build must run before refreshVisibility, resetState,
     * refreshInboxCount or layoutGameList touch those widgets.
     */
    public LobbyScreen(AppContext appContext) {
        super(appContext);

        dialogs = appContext.get(DialogManager.class);
        coinCounter = new CoinCounter(appContext);
        apiModule = appContext.get(ApiModule.class);
        tableState = appContext.get(TableState.class);
        assets = appContext.get(AppAssets.class);
        stage = appContext.get(ScreenLayer.class);
        rootGroup = new Group();
        toaster = appContext.get(Toaster.class);

        loginPrefs = Gdx.app.getPreferences("LoginPrefs");
    }

    // Falls back to rejection sampling when the range does not fit into nextInt(bound)
    int randomInRange(int min, int max, Random gen) {
        // Precondition: min must not exceed max. For example, (5, 3) throws before any number is
        // drawn.
        if (min > max) {
            throw new IllegalArgumentException("min > max? [" + min + ", " + max + "].");
        }

        // Subtraction can wrap around. min = Integer.MIN_VALUE with max = Integer.MAX_VALUE gives
        // range = -1, which sends the call to the loop below.
        int range = max - min;
        int num;

        // Here range + 1 is a positive bound. For min = 3 and max = 7, range is 4, nextInt(5)
        // returns 0..4, and the result is 3..7.
        if (range >= 0 && range != Integer.MAX_VALUE) {
            num = min + gen.nextInt(range + 1);
        } else {
            // Reached when range wrapped negative or equals Integer.MAX_VALUE (for example min =
            // 0, max = Integer.MAX_VALUE, where range + 1 would overflow). The loop redraws
            // full-range ints until one lands inside [min, max].
            do {
                num = gen.nextInt();
            }
            while (num < min || num > max);
        }

        return num;
    }

    private final org.slf4j.Logger log = LoggerFactory.getLogger(LobbyScreen.class);

    /**
     * Set to GOLD at the end of the first build.
     */
    CurrencyType currencyType;

    Random random = new Random();

    /**
     * Takes the root group off the layer. build adds it back at the start of every call.
     */
    @Override
    public void detach() {
        rootGroup.remove();


    }

    @Override
    public void onShow() {
        // Shows the loading overlay and empties the game list before the card catalog loads, then
        // lists the games again.
        services.get(LoadingOverlay.class).show(2);
        clearGameList();
        services.get(CardCatalog.class).load();
        gameList.reload();
    }

    @Override
    protected Group getRoot() {
        return rootGroup;
    }

    /**
     * Does nothing while no Account is stored. Uses the username when the display name is null,
     * then passes the avatar id and chosen name to the player card.
     */
    private void refreshPlayerInfo() {
        if (apiModule.get(Account.class) != null) {
            String name = apiModule.get(Account.class).getDisplayName();
            if (name == null) {
                name = apiModule.get(Account.class).getUsername();
            }
            playerInfo.loadAvatar(apiModule.get(Account.class).getAvatarId(), name);
        }
    }

    /**
     * Shows the formatted money at once, then re-reads it from the stored Account every 3 seconds.
     * A BalanceUpdateMessage handled by applyUserInfo therefore appears within one tick. The money
     * is cut to an int before formatting.
     */
    private void setupCoinCounter() {
        if (coinCounter != null && apiModule.get(Account.class).getMoney() != null) {
            coinCounter.setValue(services.get(AmountFormatter.class).format(apiModule.get(Account.class).getMoney().intValue()));
            // forever wraps a 3-second delay followed by the update, so the first repeat happens 3
            // seconds after this call and the action never finishes by itself.
            coinCounter.addAction(Actions.forever(Actions.delay(3.0F, Actions.run(new Runnable() {
                @Override
                public void run() {
                    coinCounter.setValue(services.get(AmountFormatter.class).format(apiModule.get(Account.class).getMoney().intValue()));
                }
            }))));
        }
    }

    private Image avatarImage;
    private Image quickPlayButton;
    private Image gameLogo;
    private Image vipButton;
    private Image rankButton;
    private Image eventButton;
    private BadgeGroup friendsButton;
    private GameListPanel gameList;
    /**
     * A one-shot flag read by onGameEnd. While it is true, a code-3 GameStateMessage does not
     * close dialogs, and the next GameStateMessage of any code resets it to false.
     */
    boolean suppressPrompt = false;
    private InboxButton inboxButton;
    /**
     * Looked up once here. resetState clears TableState through a fresh services lookup instead.
     */
    final TableState tableState;
    private Table gameTable;
    private AvatarWidget playerInfo;
    private Table welcomeTable;
    ApiModule apiModule;
    private MarqueeLabel marqueeLabel;
    CoinCounter coinCounter;
    Toaster toaster;

    /**
     * Re-adds the root group and refreshes the coin counter on every call, then branches on the
     * inherited built flag: a full widget build the first time, and a data refresh with stale
     * overlays closed on later calls.
     */
    @Override
    protected void build(
            final BuildContext parent) {

        stage.addActor(rootGroup);
        coinCounter.refresh();

        // Later shows skip widget creation. They restart the lobby music, update the logo, player
        // card, inbox badge and marquee, and remove any dialogs or game panels left on the stage.
        if (built) {
            SoundPlayer.getInstance().playLobbyMusic();

            updateGameLogo();

            refreshPlayerInfo();
            refreshInboxCount();
            refreshMarquee();

            closeDialogs();

            setupCoinCounter();
        } else {
            // The first build clears the game list before gameList exists. clearGameList has a
            // null guard for exactly this case.
            setupCoinCounter();
            clearGameList();
            coinCounter.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {


                }
            });

            // The side and top banners are sized from the current stage width and height. Only the
            // left and right ones are added to the root group. The top banner's height and
            // position serve as reference values for the coin panel, game list, support icon and
            // the top-right table.
            Image leftbanner = ImageFactory.createLeftBanner(assets, screenStage.getWidth(), screenStage.getHeight());
            Image rightbanner = ImageFactory.createRightBanner(assets, screenStage.getWidth(), screenStage.getHeight());
            Image topbanner = ImageFactory.createTopBanner(assets, screenStage.getWidth(), screenStage.getHeight());
            Image backbutton = ImageFactory.createImage(assets.backButtonIcon);
            backbutton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    closeDialogs();
                }
            });

            avatarImage = ImageFactory.createImage(assets.getAvatarMenuIcon());
            avatarImage.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    closeDialogs();
                }
            });

            vipButton = ImageFactory.createImage(assets.vipIcon);
            vipButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                }
            });
            inboxButton =
                    new InboxButton(assets);
            inboxButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Opens the mailbox screen through the navigator. Mail state itself lives in
                    // MailboxScreen.mails, which handleMessages keeps current.
                    navigator.show(services.get(MailboxScreen.class));
                }
            });
            // Has to come after inboxButton is created, because refreshInboxCount calls setCount
            // on it when a mail list is present.
            refreshInboxCount();
            Image questbutton = ImageFactory.createImage(assets.dailyActive);
            questbutton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                }
            });

            Table layoutTableTop = new Table();

            Table bannerAvatar = new Table();
            Image bannerDown = ImageFactory.createBannerButton(assets);
            bannerDown.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                }
            });
            eventButton = ImageFactory.createEventButton(assets);
            eventButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                }
            });


            LabelStyle headline = new LabelStyle();
            headline.font = assets.semiboldFont;
            headline.fontColor = Color.valueOf("#bbb4e1");

            // Starts with a fixed welcome text. refreshMarquee replaces it whenever MailboxScreen
            // reports a non-empty notice.
            marqueeLabel = new MarqueeLabel(headline);
            marqueeLabel.setMessage("Chào mừng bạn đến với game X9. Chúc bạn chơi game vui vẻ");
            marqueeLabel.setSpeed(160);

            welcomeTable = new Table();
            welcomeTable.setBackground(new TextureRegionDrawable(assets.runningTextBg));
            welcomeTable.add(marqueeLabel).expandX().fillX().padTop(30);
            // Full stage width, 32 units high. It is placed 150 units below the top edge when
            // added to the root group, and refreshVisibility controls whether it is visible.
            welcomeTable.setSize(screenStage.getWidth(), 32);
            bannerAvatar.add(avatarImage).size(68, 68).left().padLeft(12f).padBottom(8f);
            bannerAvatar.add(eventButton).expand().left().padLeft(12f).padBottom(8f);
            bannerAvatar.setSize(317, 108);
            bannerAvatar.setX(130);
            bannerDown.toFront();
            // Hidden by default and shown only when a profile exists at build time.
            // refreshVisibility later re-applies its own rules to this button.
            eventButton.setVisible(false);
            if (apiModule.get(AccountRepository.class).getProfile() != null) {
                eventButton.setVisible(true);
            }

            playerInfo =
                    ImageFactory.createAvatar(assets);
            refreshPlayerInfo();
            playerInfo.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                }
            });
            // The coin panel is 150 wide and as tall as the top banner.
            CoinPanel marketWidget = services.get(CoinPanelFactory.class).create(150, topbanner.getHeight());

            // Uses the player card's x and width at this moment, before the enclosing table has
            // laid out its cells.
            marketWidget.setX(playerInfo.getX() + playerInfo.getWidth() + 15);

            Table apexLayoutRight = new Table();
            apexLayoutRight.defaults().space(5).left();
            apexLayoutRight.add(backbutton).size(68, 68).padLeft(10).padTop(40).padLeft(15);
            apexLayoutRight.add(playerInfo).expand().padTop(72);
            // The negative left pad pulls the coin panel 35 units back toward the player card
            // cell.
            apexLayoutRight.add(marketWidget).padTop(40).expand().padLeft(-35);
            apexLayoutRight.add(bannerDown).expand().left().padLeft(15).padTop(40);
            playerInfo.toFront();

            friendsButton = new BadgeGroup(assets);
            friendsButton.addListener(new ClickListener() {
                                          @Override
                                          public void clicked(InputEvent event, float x, float y) {
                                          }
                                      }
            );
            // The support icon's position comes from the top banner's height. See
            // createDecoration.
            Image supportIcon = createDecoration(topbanner);

            supportIcon.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                }
            });

            rankButton =
                    ImageFactory.createImage(assets.rankIcon);
            rankButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                }
            });

            // Placed 100 units in from the right edge and 55 below the top. It stays hidden, as
            // set further down, until refreshVisibility finds a known money amount.
            coinCounter.setX(screenStage.getWidth() - coinCounter.getWidth() - 100);
            coinCounter.setY(screenStage.getHeight() - coinCounter.getHeight() - 55);
            Table apexTopRight = new Table();
            apexTopRight.defaults().space(18).right();

            // Each icon is followed by a 2×40 separator image. The cell sizes differ by a unit or
            // two to match the icon artwork.
            apexTopRight.add(rankButton).size(75, 78).padLeft(25);
            apexTopRight.add(new Image(assets.lineIcon)).size(2, 40);
            apexTopRight.add(vipButton).size(75, 77).padLeft(19);
            apexTopRight.add(new Image(assets.lineIcon)).size(2, 40);
            apexTopRight.add(questbutton).size(76, 78).padLeft(19);
            apexTopRight.add(new Image(assets.lineIcon)).size(2, 40);
            apexTopRight.add(friendsButton).size(76, 78).padLeft(19);
            apexTopRight.add(new Image(assets.lineIcon)).size(2, 40);
            apexTopRight.add(inboxButton).size(76, 79).padLeft(19);
            apexTopRight.add(new Image(assets.lineIcon)).size(2, 40);
            apexTopRight.add(supportIcon).size(77, 79).padLeft(19);

            // Rank and VIP start hidden. refreshVisibility turns them on by level or deep link.
            rankButton.setVisible(false);
            vipButton.setVisible(false);
            layoutTableTop.add(apexLayoutRight)
                    .expand().left().padLeft(5);
            layoutTableTop.add(apexTopRight)
                    .expand().right().padRight(5);
            // The strip is 74 high and its bottom sits 68 below the top, so it reaches 6 units
            // past the top edge. For example, with a stage height of 720 its y is 652 and its top
            // is at 726.
            layoutTableTop.setSize(screenStage.getWidth(), 74);
            layoutTableTop.setPosition(0, screenStage.getHeight() - 68);

            gameLogo = new Image();
            PlayButton playButton = new PlayButton(assets);
            playButton.setTouchable(Touchable.enabled);
            playButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                }
            });

            quickPlayButton =
                    ImageFactory.createImage(assets.waitDayIcons.get(0));

            // Right-aligned 10 units from the edge using the first wait-day icon's width, and 220
            // below the top. The button is then also added to categoryListTable.
            quickPlayButton.setPosition(
                    screenStage.getWidth() - assets.waitDayIcons.get(0).getRegionWidth() - 10,
                    screenStage.getHeight() - 220);

            quickPlayButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                }
            });

            final Table categoryListTable = new Table();
            categoryListTable.top();

            categoryListTable.add(playButton).size(223, 84).padTop(120);
            categoryListTable.row();
            categoryListTable.add(quickPlayButton).size(223, 84).padTop(25);
            categoryListTable.row();

            gameTable = new Table();
            gameTable.setBackground(new TextureRegionDrawable(assets.gameListBackground));
            gameList = services.get(GameListFactory.class)
                    .create(screenStage.getWidth(), screenStage.getHeight());

            // Centred horizontally. Vertically it sits 30 units below the bottom of the top
            // banner.
            gameList.setX((screenStage.getWidth() - gameList.getWidth()) / 2);
            gameList.setY(screenStage.getHeight() - topbanner.getHeight() - gameList.getHeight() - 30);

            // Two columns: a 230-wide column with the play and quick-play buttons on the left, and
            // gameTable filling the remaining width on the right. The whole table is shifted 50
            // units below the stage origin.
            Table mainTable = new Table();
            mainTable.setHeight(481);
            mainTable.add(categoryListTable).left().top().width(230).padTop(10).padLeft(20).height(335);
            mainTable.add(gameTable).expand().fill().top().padLeft(20).padTop(10).padRight(20).height(460);
            mainTable.setSize(screenStage.getWidth(), screenStage.getHeight() - rightbanner.getHeight() + 10);
            mainTable.setPosition(0, -50);

            // Actors added later are drawn above earlier ones. The side banners are drawn first,
            // and the coin counter and welcome strip end up on top.
            rootGroup.addActor(leftbanner);
            rootGroup.addActor(rightbanner);
            rootGroup.addActor(mainTable);
            rootGroup.addActor(layoutTableTop);

            // Offset 230 right and 44 up from the top banner's own position.
            apexTopRight.setPosition(topbanner.getX() + 230, topbanner.getY() + 44);
            rootGroup.addActor(apexTopRight);
            rootGroup.addActor(bannerAvatar);
            rootGroup.addActor(gameLogo);

            rootGroup.addActor(coinCounter);
            coinCounter.setVisible(false);
            welcomeTable.setPosition(0, screenStage.getHeight() - 150);
            rootGroup.addActor(welcomeTable);

            gameList.reload();
            layoutGameList();
            updateGameLogo();
            currencyType = CurrencyType.GOLD;
            // From here on, build takes the refresh branch.
            built = true;
            refreshMarquee();

            SoundPlayer.getInstance().playLobbyMusic();
        }

    }

    /**
     * Called from onShow and from the first build, both of which can run before gameList is
     * created.
     */
    private void clearGameList() {
        if (gameList != null) {
            gameList.clear();
        }
    }

    /**
     * Applies three checks in order, and the later checks only ever turn widgets on. First, a
     * profile level at or above the config's required level shows the event, VIP and rank buttons
     * and the welcome strip, and saves the level. Second, a pending deep link shows them even when
     * the level is too low. Third, the coin counter is shown once money is known and is not hidden
     * here again.
     */
    @Override
    public void refreshVisibility() {
        super.refreshVisibility();

        // Every link in the chain is null-checked before comparing. For example, level 5 against a
        // required level of 3 shows the buttons, while level 2 hides them unless the deep-link
        // check below overrides that.
        if (apiModule != null && apiModule.get(GameConfig.class) != null && apiModule.get(AccountRepository.class) != null && apiModule.get(AccountRepository.class).getProfile() != null && apiModule.get(AccountRepository.class).getProfile().getLevel() != null && apiModule.get(AccountRepository.class).getProfile().getLevel().intValue() >= apiModule.get(GameConfig.class).getRules().getRequiredLevel())
        {
            eventButton.setVisible(true);
            vipButton.setVisible(true);
            rankButton.setVisible(true);
            welcomeTable.setVisible(true);
            loginPrefs.putInteger("gameInterval", apiModule.get(AccountRepository.class).getProfile().getLevel());
            // flush writes the level to persistent storage right away instead of leaving it in the
            // in-memory preferences.
            loginPrefs.flush();
        } else {
            eventButton.setVisible(false);
            vipButton.setVisible(false);
            rankButton.setVisible(false);
            welcomeTable.setVisible(false);
        }
        if (apiModule != null && apiModule.get(GameConfig.class) != null && apiModule.get(AccountRepository.class) != null && apiModule.get(AccountRepository.class).getProfile() != null && Injector.getInstance().get(DeepLinkManager.class) != null && Injector.getInstance().get(DeepLinkManager.class).getLink() != null) {
            eventButton.setVisible(true);
            vipButton.setVisible(true);
            rankButton.setVisible(true);
            welcomeTable.setVisible(true);
        }
        if (apiModule != null && apiModule.get(Account.class) != null && apiModule.get(Account.class).getMoney() != null) {
            coinCounter.setVisible(true);
        }
    }

    @Override
    public String getTag() {
        return "ST";
    }

    /**
     * Leaves the logo untouched when no GameInfo is stored. Each game type is checked separately
     * and picks its own title region; XOC DIA art is used for GameType.OE. A type matching none of
     * the checks keeps the previous image but is still repositioned.
     */
    private void updateGameLogo() {

        GameInfo gameInfo = apiModule.get(GameInfo.class);
        if (gameInfo != null) {
            if (gameInfo.getGameType() == GameType.TLMN) {
                gameLogo.setDrawable(new TextureRegionDrawable(assets.tlmnTitle));
                gameLogo.setSize(assets.tlmnTitle.getRegionWidth(), assets.tlmnTitle.getRegionHeight());
            }
            if (gameInfo.getGameType() == GameType.TLDL) {
                gameLogo.setDrawable(new TextureRegionDrawable(assets.tldlTitle));
                gameLogo.setSize(assets.tldlTitle.getRegionWidth(), assets.tldlTitle.getRegionHeight());
            }
            if (gameInfo.getGameType() == GameType.SAM) {
                gameLogo.setDrawable(new TextureRegionDrawable(assets.samTitle));
                gameLogo.setSize(assets.samTitle.getRegionWidth(), assets.samTitle.getRegionHeight());
            }
            if (gameInfo.getGameType() == GameType.LIENG) {
                gameLogo.setDrawable(new TextureRegionDrawable(assets.liengTitle));
                gameLogo.setSize(assets.liengTitle.getRegionWidth(), assets.liengTitle.getRegionHeight());
            }
            if (gameInfo.getGameType() == GameType.PHOM) {
                gameLogo.setDrawable(new TextureRegionDrawable(assets.phomTitle));
                gameLogo.setSize(assets.phomTitle.getRegionWidth(), assets.phomTitle.getRegionHeight());
            }
            if (gameInfo.getGameType() == GameType.BACAY) {
                gameLogo.setDrawable(new TextureRegionDrawable(assets.bacayTitle));
                gameLogo.setSize(assets.bacayTitle.getRegionWidth(), assets.bacayTitle.getRegionHeight());
            }

            if (gameInfo.getGameType() == GameType.OE) {
                gameLogo.setDrawable(new TextureRegionDrawable(assets.xocdiaTitle));
                gameLogo.setSize(assets.xocdiaTitle.getRegionWidth(), assets.xocdiaTitle.getRegionHeight());
            }

            if (gameInfo.getGameType() == GameType.MAU_BINH) {
                gameLogo.setDrawable(new TextureRegionDrawable(assets.maubinhTitle));
                gameLogo.setSize(assets.maubinhTitle.getRegionWidth(), assets.maubinhTitle.getRegionHeight());
            }

            // Centres the logo in a 250-wide column. For example, a 200-wide title gets x = 25,
            // and it sits 230 units below the top edge.
            gameLogo.setPosition((250 - gameLogo.getWidth()) / 2, screenStage.getHeight() - 230);
        }
    }

    /**
     * Rebuilds the right column from scratch so the list is not added twice. The list gets a fixed
     * 420 height and a negative top pad that lifts it 50 units.
     */
    private void layoutGameList() {
        gameTable.clear();
        gameTable.add(gameList).expand().fill().height(420).padTop(-50);

        quickPlayButton.setVisible(true);

        gameList.reload();
    }

    /**
     * Centres the icon vertically in the top banner. It then uses that same vertical margin plus
     * 15 as its gap from the right edge. For example, with a 100-high banner, a 60-wide and
     * 60-high icon and a 1280-wide stage, y = 20 and x = 1280 − 60 − 20 − 15 = 1185.
     */
    private Image createDecoration(Image topbanner) {
        Image supportIcon = new Image(assets.supportIcon);
        supportIcon.setY((topbanner.getHeight() - supportIcon.getHeight()) / 2);
        supportIcon.setX(screenStage.getWidth() - supportIcon.getWidth() - supportIcon.getY() - 15);
        return supportIcon;
    }

    /**
     * Used for error messages that carry text but no type.
     */
    private void showToast(String message) {
        toaster.show(message, 3);
    }

    private void showAlert(String message, int messageType) {
        // Only type 2 shows anything: a fixed top-up confirmation, with the given text ignored; yes
        // opens the market.
        if (messageType == 2) {
            dialogs.showConfirm(screenStage,
                    Arrays.asList("Bạn không đủ Vàng để chơi tiếp, Bạn có muốn nạp thêm Vàng ?"), new Runnable() {
                        @Override
                        public void run() {
                            navigator.show(services.get(MarketScreen.class));
                        }
                    });
        }

    }

    /**
     * Handles messages in arrival order. When an OpenMailboxMessage or JoinTableMessage causes
     * navigation, it stops at once and returns the rest of the list starting with that message
     * itself, so nothing after it is handled here. Returning an empty list means every message was
     * handled.
     */
    @Override
    public List<Message> handleMessages(
            List<Message> messages) {
        for (Message message : messages) {
            if (message instanceof OpenMailboxMessage) {
                hideLoading();
                navigator.show(services.get(MailboxScreen.class));
                return messages.subList(messages.indexOf(message), messages.size());
            }
            // Hides loading and plays a sound for every error. Text with a type goes to showAlert,
            // text without a type becomes a toast, and null text produces only the sound.
            if (message instanceof ErrorMessage) {
                hideLoading();
                SoundPlayer.getInstance().playNotify();
                ErrorMessage error = (ErrorMessage) message;
                if (error.getText() != null) {
                    if (error.getType() != null)
                        showAlert(error.getText(), error.getType());
                    else
                        showToast(error.getText());
                }
            }


            // DisconnectMessage and ConnectionLostMessage both lead to the same teardown in
            // showDisconnect.
            if (message instanceof DisconnectMessage) {
                showDisconnect();
            }

            if (message instanceof PopupMessage) {
                SoundPlayer.getInstance().playAlert();
                // The popup is shown first and its data set afterwards, both on the same InfoPopup
                // instance from services.
                services.get(InfoPopup.class).show(screenStage);
                services.get(InfoPopup.class).setData(((PopupMessage) message).getData());
            }

            if (message instanceof AlertMessage) {
                hideLoading();
                SoundPlayer.getInstance().playAlert();
                dialogs.showMessage(screenStage, Arrays.asList(((AlertMessage) message).getText()));
            }

            if (message instanceof InvitationMessage) {
                services.get(InviteHandler.class).handle(((InvitationMessage) message).getFrom(), ((InvitationMessage) message).getData());
            }

            if (message instanceof PasswordChangedMessage) {
                services.get(LoadingOverlay.class).hide();
                toaster.showDefault("Bạn đã đổi mật khẩu thành công.");
            }
            if (message instanceof BalanceUpdateMessage) {
                hideLoading();
                applyUserInfo((BalanceUpdateMessage) message);
            }
            // Switch to the screen of the joined table's game
            if (message instanceof JoinTableMessage) {
                hideLoading();
                // The table info is stored in ApiModule before navigating, so later lookups of
                // TableInfo find it. TLMN and TLDL both open TlmnScreen. A game id matching none
                // of the types changes no screen, but the remaining messages are still returned.
                TableInfo tableInfo = ((JoinTableMessage) message).getTableInfo();
                services.get(ApiModule.class).put(TableInfo.class, tableInfo);
                if (tableInfo.getGameId() == GameType.TLMN.getId()) {
                    navigator.show(services.get(TlmnScreen.class));
                } else
                if (tableInfo.getGameId() == GameType.TLDL.getId()) {
                    navigator.show(services.get(TlmnScreen.class));
                } else
                if (tableInfo.getGameId() == GameType.SAM.getId()) {
                    navigator.show(services.get(SamScreen.class));
                } else
                if (tableInfo.getGameId() == GameType.PHOM.getId()) {
                    navigator.show(services.get(PhomScreen.class));
                }  else
                if (tableInfo.getGameId() == GameType.LIENG.getId()) {
                    navigator.show(services.get(LiengScreen.class));
                }  else
                if (tableInfo.getGameId() == GameType.BACAY.getId()) {
                    navigator.show(services.get(BaCayScreen.class));
                }  else
                if (tableInfo.getGameId() == GameType.OE.getId()) {
                    navigator.show(services.get(OeScreen.class));
                } else
                if (tableInfo.getGameId() == GameType.MAU_BINH.getId()) {
                    navigator.show(services.get(MauBinhScreen.class));
                }
                return messages.subList(messages.indexOf(message), messages.size());
            }
            // Only a reconnect flagged true logs in again from the saved preferences. getInteger
            // returns 0 and getString returns "" for missing keys. PLAYNOW and PASSWORD each show
            // loading and call LoginService, while any other type does nothing. continue skips the
            // remaining checks for this message.
            if (message instanceof ReconnectMessage) {
                if (((ReconnectMessage) message).isReconnect()) {
                    Preferences prefs = Gdx.app.getPreferences("LoginPrefs");
                    if (prefs != null) {
                        Integer type = prefs.getInteger("type");
                        String user = prefs.getString("user");
                        String pass = prefs.getString("pass");

                        LoginType mode = LoginType.fromId(type);
                        switch (mode) {
                            case PLAYNOW:
                                services.get(LoadingOverlay.class).show(5);
                                services.get(LoginService.class).playNow();
                                break;
                            case PASSWORD:
                                services.get(LoadingOverlay.class).show(5);
                                services.get(LoginService.class).login(user, pass);
                                break;
                            default:
                                break;
                        }
                    }
                    continue;
                }
            }
            if (message instanceof ConnectionLostMessage) {
                showDisconnect();
            }

            if (message instanceof GameStateMessage) {
                onGameEnd(message);
            }
            if (message instanceof DeepLinkMessage) {
                // Passes the fixed key "deeplink" to DeepLinkManager; the message's own content is
                // not read here.
                Injector.getInstance().get(DeepLinkManager.class).open("deeplink");
            }
            if (message instanceof MailListMessage) {
                SoundPlayer.getInstance().playNotify();
                // Replaces the mailbox's shared list and then updates the badge and the list
                // panel. Every later mail message edits this same list.
                services.get(MailboxScreen.class).mails = ((MailListMessage) message).getMails();
                refreshInboxCount();
                services.get(MailListPanel.class).setMails(services.get(MailboxScreen.class).mails);
            }
            if (message instanceof MailSentMessage) {
                toaster.show("Bạn đã gửi tin nhắn thành công tới ", 2);
            }
            // Removes every mail whose id matches. It goes through the iterator so that removing
            // items while looping does not throw ConcurrentModificationException. Nothing happens
            // while no mail list has been received.
            if (message instanceof MailDeletedMessage) {
                if (services.get(MailboxScreen.class).mails != null) {
                    Iterator<MailItem> iterator = services.get(MailboxScreen.class).mails.iterator();
                    while (iterator.hasNext()) {
                        MailItem item = iterator.next();
                        if (item.getId() == ((MailDeletedMessage) message).getMailId())
                            iterator.remove();
                    }
                    services.get(MailListPanel.class).setMails(services.get(MailboxScreen.class).mails);
                    refreshInboxCount();
                }
            }

            // Marks matching mails read in place, then updates the panel and badge. This is
            // skipped while the list is null.
            if (message instanceof MailReadMessage && services.get(MailboxScreen.class).mails != null) {
                for (MailItem item : services.get(MailboxScreen.class).mails) {
                    if (item.getId() == ((MailReadMessage) message).getMailId()) {
                        item.setRead(true);
                    }
                }
                services.get(MailListPanel.class).setMails(services.get(MailboxScreen.class).mails);
                refreshInboxCount();
            }

            // New mails are appended only to a list that already exists. Before the first
            // MailListMessage they are dropped here.
            if (message instanceof NewMailsMessage && services.get(MailboxScreen.class).mails != null) {
                services.get(MailboxScreen.class).mails.addAll(((NewMailsMessage) message).getMails());
                services.get(MailListPanel.class).setMails(services.get(MailboxScreen.class).mails);
                refreshInboxCount();
            }
            // Wraps the rewarded card in a one-card CardList for CardInventory. For status 2 or 3,
            // it removes every owned card whose code matches case-insensitively from the stored
            // CardList and stores the list again. Only status 2 opens the options dialog, whose
            // mailbox option opens MailboxScreen.
            if (message instanceof CardRewardMessage) {
                SoundPlayer.getInstance().playNotify();
                Card card = ((CardRewardMessage) message).getCard();
                Map<String, Runnable> cardListener = new HashMap<>();
                CardList cards = new CardList();
                ArrayList<Card> cardItem = new ArrayList<>();
                cardItem.add(card);
                cards.setCards(cardItem);

                if (card != null && (card.getStatus() == 3 || card.getStatus() == 2)) {

                    CardList userCards = apiModule.get(CardList.class);
                    if (userCards != null) {
                        Iterator<Card> iterator = userCards.getCards().iterator();
                        while (iterator.hasNext()) {
                            Card ownedCard = iterator.next();
                            if (ownedCard.getCode().equalsIgnoreCase(card.getCode()))
                                iterator.remove();
                        }
                        apiModule.put(CardList.class, userCards);
                    }
                }

                services.get(CardInventory.class).setCards(cards);
                cardListener.put("Hòm thư", new Runnable() {
                    @Override
                    public void run() {
                        navigator.show(services.get(MailboxScreen.class));
                    }
                });

                cardListener.put("Lịch sử", new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                if (card != null && card.getStatus() == 2) {
                    dialogs.showOptions(screenStage, Strings.cardRewardTitle(), Arrays.asList("Chúc mừng Bạn đã " + Strings.cardRewardAction() + " thành công.\nMã thẻ cào trị giá " + card.getValue() + "\nđã được chúng tôi gửi đến \nHòm thư và " + Strings.cardRewardNote()), cardListener);
                }
            }
            if (message instanceof SystemNoticeMessage) {
                NoticeHandler.handle(message, null, null, null);
            }
        }
        // An empty list tells the caller that every message was handled.
        return Collections.emptyList();

    }


    /**
     * Counts mails whose read time is null and shows that count on both the inbox button and the
     * mailbox badge. For example, 5 mails with 2 read gives 3. Without a list it only clears the
     * panel and leaves both counts as they were.
     */
    private void refreshInboxCount() {
        int count = 0;
        if (services.get(MailboxScreen.class).mails != null) {
            for (MailItem item : services.get(MailboxScreen.class).mails) {
                if (item.getReadTime() == null) {
                    count++;
                }
            }
            inboxButton.setCount(count);
            services.get(MailboxScreen.class).getBadge().setCount(count);
        } else {
            services.get(MailListPanel.class).setMails(null);
        }
    }

    /**
     * Keeps the current marquee text when the notice is the empty string.
     */
    private void refreshMarquee() {
        if (!services.get(MailboxScreen.class).getNotice().equalsIgnoreCase("")) {
            marqueeLabel.setMessage(services.get(MailboxScreen.class).getNotice());
        }
    }

    /**
     * Handles only entries whose user id matches the stored account; all others are skipped. Gold
     * and chips are updated separately, and a null part leaves that amount unchanged. For example,
     * gold 500 with chips null sets gold to 500 and keeps the chips. The balance snapshot is then
     * rebuilt from both current amounts and the entry time, and the Account is stored again.
     */
    protected void applyUserInfo(
            BalanceUpdateMessage message) {
        SoundPlayer.getInstance().playCoins();
        List<BalanceChange> entries = message.getChanges();
        for (BalanceChange entry : entries) {
            Balance balance = new Balance(entry.getGold(), entry.getChips(), entry.getTime());
            Account user = apiModule.get(Account.class);
            if (user.getUser().getId() == entry.getUserId()) {
                if (balance.getGold() != null) {
                    user.setGold(balance.getGold(), entry.getTime());
                }
                if (balance.getChips() != null) {
                    user.setChips(balance.getChips(), entry.getTime());
                }
                user.getBalance().update(new Balance(user.getGoldAmount(), user.getChipsAmount(), entry.getTime()));
                apiModule.put(Account.class, user);
            }
        }
    }

    /**
     * Works on the Stage from services, not on the screen layer. It copies the actors to an array
     * first because remove() changes the stage's child list during the loop. SicBoPanel removal
     * also unloads the card catalog, OePanel closes through its own close(), and dialogs, lobby
     * popups, OE dialogs and player cards are simply removed.
     */
    private void closeDialogs() {
        Stage stage = services.get(Stage.class);
        for (Actor actor : stage.getActors().toArray(Actor.class)) {
            if (actor instanceof SicBoPanel) {
                actor.remove();
                services.get(CardCatalog.class).unload();
            } else if (actor instanceof Dialog || actor instanceof LobbyPopup || actor instanceof OeDialog || actor instanceof PlayerCard) {
                actor.remove();
            } else if (actor instanceof OePanel) {
                ((OePanel) actor).close();
            }
        }
    }

    /**
     * Clears table data, the card inventory, the mail panel and the inbox count. It needs the
     * first build to have run, because it writes to inboxButton.
     */
    public void resetState() {
        services.get(TableState.class).setData(null);
        services.get(CardInventory.class).setCards(null);
        services.get(MailListPanel.class).setMails(null);
        inboxButton.setCount(0);
    }

    /**
     * Code 3 closes dialogs unless suppressPrompt is set or the mailbox screen is showing.
     * Whatever the code, a set suppressPrompt is consumed by this one message.
     */
    private void onGameEnd(Message message) {
        if (((GameStateMessage) message).getCode() == 3 && !suppressPrompt) {
            if (!services.get(MailboxScreen.class).showing) {
                closeDialogs();
            }
        }
        if (suppressPrompt)
            suppressPrompt = false;
    }

    /**
     * Reads the profile level into the preferences before apiModule.clear() runs below. It then
     * closes overlays, resets lobby state, empties the shared mail list and switches to the login
     * screen. Last, it shows a dialog whose two options exit the app or ask GameServer to
     * reconnect.
     */
    private void showDisconnect() {
        if (apiModule.get(AccountRepository.class).getProfile() != null && apiModule.get(AccountRepository.class).getProfile().getLevel() != null) {
            loginPrefs.putInteger("gameInterval", apiModule.get(AccountRepository.class).getProfile().getLevel());
        }
        closeDialogs();
        resetState();
        apiModule.clear();
        if (services.get(MailboxScreen.class).mails != null) {
            services.get(MailboxScreen.class).mails.clear();
        }

        Map<String, Runnable> exitGameCallback = new HashMap<>();
        navigator.show(services.get(LoginScreen.class));
        exitGameCallback.put("Thoát", new Runnable() {
            @Override
            public void run() {
                Gdx.app.exit();
            }
        });

        exitGameCallback.put("Đồng ý", new Runnable() {
            @Override
            public void run() {
                services.get(GameServer.class).reconnect();
            }
        });

        // The dialog is shown on screenStage after navigation has moved to LoginScreen.
        dialogs.showOptions(screenStage, "MẤT KẾT NỐI",
                Arrays.asList("Bạn bị mất kết nối. Bạn có muốn kết nối lại ?"),
                exitGameCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Used by most message branches; a PasswordChangedMessage hides the same overlay directly.
     */
    private void hideLoading() {
        services.get(LoadingOverlay.class).hide();
    }
}
