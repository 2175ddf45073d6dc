/*
 * Drives login and the lobby through TestGame: logging in or playing as a guest, the lobby's
 * counters and buttons, joining each game, the mailbox, server notices, card rewards, balance
 * updates, and disconnect and reconnect. push hands every given message to the fake server and
 * then runs a single frame. Shared screens and data come from the Injector, and the Account in
 * ApiModule is null after a lost connection. The Tài Xỉu panel opens whenever the lobby shows, so
 * tests close it before clicking behind it. Tests that assign a new TestGame start a second
 * session that sees the preferences the first one saved.
 */
package app.ui.lobby;

import app.dice.ui.SicBoPanel;
import app.game.Injector;
import app.game.TestGame;
import app.game.bacay.view.screen.BaCayScreen;
import app.game.base.api.ApiModule;
import app.game.core.net.connection.ConnectionLostMessage;
import app.game.core.net.connection.DisconnectMessage;
import app.game.core.net.connection.ReconnectMessage;
import app.game.core.net.lobby.InvitationMessage;
import app.game.core.net.lobby.MailListMessage;
import app.game.core.net.lobby.MailReadMessage;
import app.game.core.net.lobby.MailSentMessage;
import app.game.core.net.lobby.NewMailsMessage;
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
import app.game.core.ui.screen.BaseScreen;
import app.game.lieng.LiengScreen;
import app.game.maubinh.MauBinhScreen;
import app.game.model.GameType;
import app.game.model.account.Account;
import app.game.model.account.BalanceChange;
import app.game.model.data.user.Card;
import app.game.model.data.user.CardList;
import app.game.model.data.user.MailItem;
import app.game.model.link.DeepLinkManager;
import app.game.oe.OeScreen;
import app.game.phom.view.screen.PhomScreen;
import app.game.sam.SamScreen;
import app.game.tlmn.TlmnScreen;
import app.game.ui.screens.login.LoginScreen;
import app.game.ui.screens.market.InboxButton;
import app.game.ui.screens.market.InfoPopup;
import app.game.ui.screens.market.MailListPanel;
import app.game.ui.screens.market.MailboxScreen;
import app.game.ui.widget.MarqueeLabel;
import app.ui.CoinCounter;
import app.ui.assets.AppAssets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static app.game.TestGame.button;
import static app.game.TestGame.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LobbyScreenTest {
    /**
     * Not final, because several tests replace the harness halfway to start a second session.
     */
    private TestGame game = new TestGame();

    private Group root() {
        return game.stage().getRoot();
    }

    private <T> T get(Class<T> type) {
        return Injector.getInstance().get(type);
    }

    private Account account() {
        return get(ApiModule.class).get(Account.class);
    }

    private void logIn(String user, String pass) {
        // The first text field is the username and the second the password.
        List<TextField> fields = TestGame.all(root(), TextField.class);
        game.type(fields.get(0), user);
        game.type(fields.get(1), pass);
        game.click(button(root(), "Đăng nhập"));
        // One frame lets the server's answer switch screens before the caller checks.
        game.frame(0);
    }

    /**
     * The Tài Xỉu panel opens over the lobby each time it shows; the player closes it to reach the
     * lobby behind, and waits out the loading overlay.
     */
    private void closePanel() {
        game.click(TestGame.withListener(panel(), "CloseImageListener"));
        // 2.1 seconds of simulated time wait out the loading overlay that follows the close.
        game.run(2.1f);
    }

    private SicBoPanel panel() {
        List<SicBoPanel> panels = TestGame.all(root(), SicBoPanel.class);
        // Null when no panel is on the stage, which the disconnect and back-button tests assert.
        return panels.isEmpty() ? null : panels.get(0);
    }

    private Image image(Group group, TextureRegion region) {
        for (Image image : TestGame.all(group, Image.class)) {
            if (image.getDrawable() instanceof TextureRegionDrawable
                    && ((TextureRegionDrawable) image.getDrawable()).getRegion() == region) {
                return image;
            }
        }
        throw new AssertionError("no image of that region");
    }

    private void push(Object... messages) {
        for (Object message : messages) {
            // All messages are queued before the frame runs, so they are handled in the same
            // frame.
            game.server.push((app.game.model.message.Message) message);
        }
        game.frame(0);
    }

    private List<String> dialogTexts() {
        List<String> found = new ArrayList<>();
        for (Dialog dialog : TestGame.all(root(), Dialog.class)) {
            found.addAll(texts(dialog));
        }
        return found;
    }

    @Test
    void loginSavesThePrefsAndAWrongPasswordShowsTheErrorAndStays() {
        // A wrong password keeps the login screen and opens the error dialog.
        logIn("demo", "sai");
        assertInstanceOf(LoginScreen.class, game.current());
        assertTrue(dialogTexts().contains("Tên đăng nhập hoặc mật khẩu không đúng."));
        game.click(button(root(), "Đóng"));
        game.run(0.5f);

        // Only the password is cleared; the username stays "demo", as the saved prefs below show.
        TestGame.all(root(), TextField.class).get(1).setText("");
        logIn("", "demo123");
        assertInstanceOf(LobbyScreen.class, game.current());
        Preferences prefs = Gdx.app.getPreferences("LoginPrefs");
        // An account login saves type 2 with the credentials; a guest session later saves type 1
        // in the same prefs.
        assertEquals(2, prefs.getInteger("type"));
        assertEquals("demo", prefs.getString("user"));
        assertEquals("demo123", prefs.getString("pass"));
        assertEquals("Demo", account().getDisplayName());

        game = new TestGame();
        game.playNow();
        assertEquals(1, Gdx.app.getPreferences("LoginPrefs").getInteger("type"));
    }

    @Test
    void lobbyShowsThePlayerCoinsLogoMarqueeGamesAndTheLevelsButtons() {
        game.playNow();
        AppAssets assets = get(AppAssets.class);
        assertTrue(texts(root()).contains("Khách 1001"));
        CoinCounter counter = TestGame.all(root(), CoinCounter.class).get(0);
        assertTrue(counter.isVisible());
        // The counter shows the gold dot-grouped; after setGold it only updates once time passes,
        // 3.1 seconds here.
        assertEquals(List.of("200.000"), texts(counter));
        account().setGold(150000L, 0L);
        game.run(3.1f);
        assertEquals(List.of("150.000"), texts(counter));
        // image and button throw when nothing matches, so these calls only assert that the title
        // and every game button exist.
        image(root(), assets.tlmnTitle);
        closePanel();
        // Opening the mailbox and going back leads to the lobby, where the marquee carries the
        // welcome message.
        push(new OpenMailboxMessage());
        game.click(image(root(), assets.backButtonIcon));
        assertEquals("Chào mừng bạn đến với cổng game bài. Chúc bạn chơi vui!",
                TestGame.all(root(), MarqueeLabel.class).get(0).getMessage());
        for (GameType type : GameType.values()) {
            button(root(), type.getTitle());
        }
        // The rank button is hidden for a level 1 guest; the demo account at level 5 meets the 3
        // required and sees it, and its login saves a gameInterval of 5.
        assertFalse(image(root(), assets.rankIcon).isVisible(), "a level 1 guest");

        game = new TestGame();
        logIn("demo", "demo123");
        assertTrue(image(root(), get(AppAssets.class).rankIcon).isVisible(), "level 5 of the 3 required");
        assertEquals(5, Gdx.app.getPreferences("LoginPrefs").getInteger("gameInterval"));
    }

    @Test
    void choosingAGameJoinsItsTableAndTheScreenLeadsBack() {
        Map<GameType, Class<? extends BaseScreen>> screens = new LinkedHashMap<>();
        screens.put(GameType.TLMN, TlmnScreen.class);
        // TLDL opens the same TlmnScreen as TLMN.
        screens.put(GameType.TLDL, TlmnScreen.class);
        screens.put(GameType.SAM, SamScreen.class);
        screens.put(GameType.PHOM, PhomScreen.class);
        screens.put(GameType.LIENG, LiengScreen.class);
        screens.put(GameType.BACAY, BaCayScreen.class);
        screens.put(GameType.OE, OeScreen.class);
        screens.put(GameType.MAU_BINH, MauBinhScreen.class);
        game.playNow();
        for (Map.Entry<GameType, Class<? extends BaseScreen>> entry : screens.entrySet()) {
            // The panel opens again each time the lobby shows, so it is closed at the start of
            // each loop.
            closePanel();
            game.click(button(root(), entry.getKey().getTitle()));
            game.frame(0);
            assertInstanceOf(entry.getValue(), game.current(), entry.getKey().name());
            // The table shows a label made of the game's title followed by a newline.
            assertTrue(texts(root()).stream().anyMatch(text -> text.startsWith(entry.getKey().getTitle() + "\n")));
            game.click(TestGame.withListener(root(), "TableBackListener"));
            assertInstanceOf(LobbyScreen.class, game.current());
        }
    }

    @Test
    void mailboxReadsAndDeletesThroughTheServerAndKeepsBothBadges() {
        game.playNow();
        closePanel();
        InboxButton inbox = TestGame.all(root(), InboxButton.class).get(0);
        // The inbox badge starts at 2 unread mails.
        assertTrue(texts(inbox).contains("2"));
        game.click(inbox);
        assertInstanceOf(MailboxScreen.class, game.current());
        MailboxScreen mailbox = get(MailboxScreen.class);
        MailListPanel list = get(MailListPanel.class);
        // Mails are listed newest first, so the newest one's title is the second text of the list.
        assertEquals("Chơi Phỏm không?", texts(list).get(1), "newest first");
        assertTrue(texts(list).contains("Hệ thống"));

        game.click(TestGame.withListener(list, "ItemClickListener"));
        game.frame(0);
        // Reading the first mail marks it read with a read time, and both the inbox and the
        // mailbox badges drop to 1.
        assertNotNullRead(mailbox.mails.get(0));
        assertTrue(texts(inbox).contains("1"));
        assertTrue(texts(mailbox.getBadge()).contains("1"));

        game.click(TestGame.withListener(list, "DeleteItemListener"));
        game.frame(0);
        // Deleting goes through the server, which leaves 2 mails and removes that title from the
        // list.
        assertEquals(2, mailbox.mails.size());
        assertFalse(texts(list).contains("Chơi Phỏm không?"));

        game.click(image(root(), get(AppAssets.class).backButtonIcon));
        assertInstanceOf(LobbyScreen.class, game.current());
        // An OpenMailboxMessage pushed in the lobby opens the mailbox.
        push(new OpenMailboxMessage());
        assertInstanceOf(MailboxScreen.class, game.current());
    }

    private static void assertNotNullRead(MailItem mail) {
        assertTrue(mail.isRead());
        assertTrue(mail.getReadTime() != null);
    }

    @Test
    void noticesShowTheirToastsDialogsAndPopups() {
        game.playNow();
        // These three show toasts, found among the stage's texts.
        push(new ErrorMessage("Lỗi thử", null), new PasswordChangedMessage(), new MailSentMessage());
        assertTrue(texts(root()).containsAll(List.of("Lỗi thử", "Bạn đã đổi mật khẩu thành công.", "Bạn đã gửi tin nhắn thành công tới ")));
        // An ErrorMessage with code 1 shows nothing and code 2 becomes the top-up question; the
        // alert, notice and popup each open a dialog, the popup as an InfoPopup on the stage.
        push(new ErrorMessage("không hiện", 1), new ErrorMessage("nạp", 2), new AlertMessage("Cảnh báo thử"),
                new SystemNoticeMessage("Bảo trì lúc 2 giờ"), new PopupMessage("Sự kiện mới"));
        List<String> dialogs = dialogTexts();
        assertTrue(dialogs.contains("Bạn không đủ Vàng để chơi tiếp, Bạn có muốn nạp thêm Vàng ?"));
        assertTrue(dialogs.containsAll(List.of("Cảnh báo thử", "Bảo trì lúc 2 giờ", "Sự kiện mới")));
        assertFalse(texts(root()).contains("không hiện"));
        assertTrue(TestGame.all(root(), InfoPopup.class).get(0).getStage() != null);

        // One new unread mail raises the inbox badge from 2 to 3.
        push(new NewMailsMessage(new ArrayList<>(List.of(new MailItem(99, "An", 1, "Mới", "Chào", false, System.currentTimeMillis(), null)))));
        assertTrue(texts(TestGame.all(root(), InboxButton.class).get(0)).contains("3"));

        push(new DeepLinkMessage());
        // A DeepLinkMessage stores its link in DeepLinkManager.
        assertEquals("deeplink", get(DeepLinkManager.class).getLink());
    }

    @Test
    void anAcceptedInvitationJoinsTheTable() {
        game.playNow();
        push(new InvitationMessage("Lan", new TableInfo(GameType.PHOM.getId(), 42, 5000)));
        // The invitation names the game and the dot-grouped bet; agreeing joins table 42 on
        // PhomScreen, and TableInfo in ApiModule then carries that id.
        assertTrue(dialogTexts().contains("Lan mời bạn vào bàn Phỏm cược 5.000 VÀNG."));
        game.click(button(TestGame.all(root(), Dialog.class).get(0), "Đồng ý"));
        game.frame(0);
        assertInstanceOf(PhomScreen.class, game.current());
        assertEquals(42, get(ApiModule.class).get(TableInfo.class).getTableId());
    }

    @Test
    void aCardRewardDropsTheOwnedCardOfThatCodeAndOffersItsTwoChoices() {
        game.playNow();
        CardList owned = new CardList();
        owned.setCards(new ArrayList<>(Arrays.asList(new Card("ABC123", 50000, 1), new Card("XYZ", 20000, 1))));
        get(ApiModule.class).put(CardList.class, owned);
        // Codes match regardless of case: status 1 keeps the owned card and opens nothing, while
        // status 2 removes the matching card and opens the reward dialog with mailbox and history
        // choices.
        push(new CardRewardMessage(new Card("xyz", 20000, 1)));
        assertEquals(2, owned.getCards().size(), "status 1 keeps the card");
        assertTrue(dialogTexts().isEmpty());

        push(new CardRewardMessage(new Card("abc123", 50000, 2)));
        assertEquals(1, owned.getCards().size());
        assertEquals("XYZ", owned.getCards().get(0).getCode());
        assertTrue(dialogTexts().containsAll(List.of("ĐỔI THƯỞNG", "Hòm thư", "Lịch sử")));
        game.click(button(root(), "Hòm thư"));
        assertInstanceOf(MailboxScreen.class, game.current());
    }

    @Test
    void noMailListOrNoCardIsPassedOverAndTheLobbyStillShowsAndLeaves() {
        game.playNow();
        closePanel();
        // A null mail list, a read for an unknown mail, an empty new-mail list and a null card are
        // all passed over without opening a dialog.
        push(new MailListMessage(null), new MailReadMessage(1), new NewMailsMessage(new ArrayList<>()),
                new CardRewardMessage(null));
        assertTrue(dialogTexts().isEmpty());
        push(new OpenMailboxMessage());
        game.click(image(root(), get(AppAssets.class).backButtonIcon));
        assertInstanceOf(LobbyScreen.class, game.current());
        // A disconnect from the lobby returns to login with the lost-connection dialog.
        push(new DisconnectMessage());
        assertInstanceOf(LoginScreen.class, game.current());
        assertTrue(dialogTexts().contains("MẤT KẾT NỐI"));
    }

    @Test
    void balanceUpdatesOnlyTheOwnAccountAndTheCounterShowsIt() {
        game.playNow();
        long id = account().getUser().getId();
        // A change for another id leaves the balance alone; the own change sets gold to 123456
        // and, its chips being null, leaves chips at 5000.
        push(new BalanceUpdateMessage(List.of(new BalanceChange(id + 1, 1L, 1L, 5L))));
        assertEquals(200000L, account().getGoldAmount());
        push(new BalanceUpdateMessage(List.of(new BalanceChange(id, 123456L, null, 5L))));
        assertEquals(123456L, account().getGoldAmount());
        assertEquals(5000L, account().getChipsAmount());
        assertEquals(123456L, account().getBalance().getGold());
        game.run(3.1f);
        assertEquals(List.of("123.456"), texts(TestGame.all(root(), CoinCounter.class).get(0)));
    }

    @Test
    void gameEndCodeThreeClosesTheDialogsUnlessTheMailboxShows() {
        game.playNow();
        // Game state 1 leaves the alert open; state 3 closes every dialog and the panel.
        push(new AlertMessage("a"), new GameStateMessage(1));
        assertFalse(dialogTexts().isEmpty());
        push(new GameStateMessage(3));
        assertTrue(dialogTexts().isEmpty());
        assertNull(panel());

        // While the mailbox shows, state 3 leaves the alert "b" open.
        push(new OpenMailboxMessage(), new AlertMessage("b"), new GameStateMessage(3));
        assertTrue(dialogTexts().contains("b"));
    }

    @Test
    void disconnectOrLostConnectionResetsAndShowsTheLoginWithTheDialog() {
        // Both kinds of lost connection end on the login screen with the dialog, a null account,
        // no mails and no panel.
        for (Object lost : new Object[] {new DisconnectMessage(), new ConnectionLostMessage()}) {
            game.playNow();
            push(lost);
            assertInstanceOf(LoginScreen.class, game.current());
            assertTrue(dialogTexts().containsAll(List.of("MẤT KẾT NỐI", "Bạn bị mất kết nối. Bạn có muốn kết nối lại ?")));
            assertNull(account());
            assertTrue(get(MailboxScreen.class).mails.isEmpty());
            assertNull(panel());
        }
    }

    @Test
    void agreeingOnTheDisconnectDialogReconnectsTheWayTheLastLoginWent() {
        logIn("demo", "demo123");
        push(new DisconnectMessage());
        // Agreeing reconnects the way the last login went: the account login comes back as demo,
        // and a guest session comes back as the same guest.
        game.click(button(root(), "Đồng ý"));
        game.frame(0);
        game.frame(0);
        assertInstanceOf(LobbyScreen.class, game.current());
        assertEquals("demo", account().getUsername());

        game = new TestGame();
        game.playNow();
        push(new ConnectionLostMessage());
        game.click(button(root(), "Đồng ý"));
        game.frame(0);
        game.frame(0);
        assertInstanceOf(LobbyScreen.class, game.current());
        assertEquals("Khách 1001", account().getDisplayName());
    }

    @Test
    void reconnectLogsInAgainTheWayTheLastLoginWent() {
        logIn("demo", "demo123");
        Account before = account();
        // ReconnectMessage(false) keeps the current Account, while true logs in again and builds a
        // new one for the same user.
        push(new ReconnectMessage(false));
        assertEquals(before, account());
        push(new ReconnectMessage(true));
        game.frame(0);
        assertNotSame(before, account());
        assertEquals("demo", account().getUsername());

        game = new TestGame();
        game.playNow();
        push(new ReconnectMessage(true));
        game.frame(0);
        assertEquals("Khách 1001", account().getDisplayName());
    }

    @Test
    void backAndAvatarButtonsCloseTheDialogsAndThePanel() {
        game.playNow();
        AppAssets assets = get(AppAssets.class);
        Actor back = image(root(), assets.backButtonIcon);
        push(new AlertMessage("a"));
        // A click on back closes the alert and leaves no panel.
        game.fireClick(back);
        assertNull(panel());
        assertTrue(dialogTexts().isEmpty());

        get(app.dice.client.controller.dialog.CardCatalog.class).load();
        // After the catalog loads, a click on the avatar menu also leaves no panel on the stage.
        game.fireClick(image(root(), assets.getAvatarMenuIcon()));
        assertNull(panel());
    }
}
