/*
 * Exercises the market reached from the lobby's coin panel: card and Visa recharge, the exchange
 * panel, transfers, agents and the gold ranking, all answered by the TestGame's fake server.
 * Shared screens and dialogs come from the Injector, and gold is read from the Account in
 * ApiModule after each answer. openMarket starts request recording, so game.sent can look up what
 * an action sent by its request name. Gold starts at 200.000 and each test follows it through its
 * steps. closeDialogs runs between steps because the answers leave dialogs and toasts that would
 * cover later clicks.
 */
package app.ui.history;

import app.core.data.recharge.CardTransaction;
import app.core.data.recharge.CardTransactionList;
import app.core.data.recharge.PhoneCardGroup;
import app.core.data.recharge.PhoneCardGroupList;
import app.core.data.recharge.PhoneCardItem;
import app.core.data.recharge.PhoneCardList;
import app.core.data.recharge.PhoneCardOption;
import app.core.data.recharge.RechargeRepository;
import app.core.data.recharge.VisaOffer;
import app.core.data.recharge.VisaOfferList;
import app.game.Injector;
import app.game.TestGame;
import app.game.base.api.ApiModule;
import app.game.base.api.account.AccountRepository;
import app.game.base.api.account.CardGroupData;
import app.game.core.net.server.response.ErrorMessage;
import app.game.model.CurrencyType;
import app.game.model.account.Account;
import app.game.model.data.user.RankingData;
import app.game.model.data.user.RankingEntry;
import app.game.ui.screens.CoinPanel;
import app.game.ui.screens.market.MailboxScreen;
import app.ui.assets.AppAssets;
import app.ui.lobby.LobbyScreen;
import app.ui.market.MarketScreen;
import app.ui.market.PurchaseDialog;
import app.ui.market.RankingTable;
import app.ui.market.TransferDialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import org.junit.jupiter.api.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static app.game.TestGame.button;
import static app.game.TestGame.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MarketTest {
    /**
     * JUnit makes a new instance per test, so every test starts from a fresh game with the
     * starting balance.
     */
    private final TestGame game = new TestGame();

    private Group root() {
        return game.stage().getRoot();
    }

    private <T> T get(Class<T> type) {
        return Injector.getInstance().get(type);
    }

    private long gold() {
        // Reads gold from the Account held in ApiModule, which the fake server's answers update.
        return get(ApiModule.class).get(Account.class).getGoldAmount();
    }

    /**
     * The coin panel is partly covered by the lobby's friends button, so its click is fired at it.
     */
    private void openMarket() {
        game.enterLobby();
        // Recording starts before the click, so the requestMarket sent while opening the screen is
        // captured.
        game.recordRequests();
        game.fireClick(TestGame.all(root(), CoinPanel.class).get(0));
        // One zero-length frame lets the screen switch happen before the check.
        game.frame(0);
        assertInstanceOf(MarketScreen.class, game.current());
    }

    private Actor withText(Group group, String text) {
        for (Label label : TestGame.all(group, Label.class)) {
            if (label.getText().toString().equals(text) && label.isVisible()) {
                // Returns the label's parent, the actor the tests click; invisible labels with the
                // same text are skipped.
                return label.getParent();
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Closes the notices the server's answers opened, and waits out the toasts over the header.
     */
    private void closeDialogs() {
        for (Dialog dialog : TestGame.all(root(), Dialog.class)) {
            // hide(null) removes each dialog at once, without a fade action.
            dialog.hide(null);
        }
        // 3.5 seconds of simulated time outlast the toasts, so their texts no longer show up in
        // later lookups.
        game.run(3.5f);
    }

    private void type(TextField field, String text) {
        game.type(field, text);
        // One frame after typing lets the field's listeners react before the next step.
        game.frame(0);
    }

    @Test
    void theCoinPanelAndTheTopUpConfirmOpenTheMarketWhoseBackStopsTheRefresh() {
        openMarket();
        MarketScreen market = get(MarketScreen.class);
        // Opening the market schedules MarketScreen's refresh task, and leaving by back must
        // unschedule it; refreshScheduled reads the task's state through reflection.
        assertTrue(refreshScheduled(market));
        assertNotNull(game.sent("requestMarket"));
        // 200.000 is the starting gold written with a dot grouping.
        assertTrue(texts(root()).contains("200.000"));
        assertTrue(TestGame.all(root(), RankingTable.class).get(0).isVisible());
        game.click(TestGame.withListener(root(), "TransferClickListener"));
        assertTrue(texts(get(TransferDialog.class)).containsAll(List.of("CHUYỂN KHOẢN", "200.000")));
        get(TransferDialog.class).hide(null);
        game.frame(0);
        game.click(TestGame.withListener(root(), "BackClickListener"));
        assertInstanceOf(LobbyScreen.class, game.current());
        assertFalse(refreshScheduled(market));

        // An ErrorMessage with code 2 opens a dialog whose confirm button leads back to the
        // market; the newest dialog is the last one in the list.
        game.server.push(new ErrorMessage("x", 2));
        game.frame(0);
        List<Dialog> dialogs = TestGame.all(root(), Dialog.class);
        game.click(button(dialogs.get(dialogs.size() - 1), "Đồng ý"));
        assertInstanceOf(MarketScreen.class, game.current());
    }

    private static boolean refreshScheduled(MarketScreen market) {
        try {
            // refreshTask is private, so it is read by reflection; if the field is renamed, this
            // becomes an AssertionError.
            java.lang.reflect.Field task = MarketScreen.class.getDeclaredField("refreshTask");
            task.setAccessible(true);
            return ((com.badlogic.gdx.utils.Timer.Task) task.get(market)).isScheduled();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    void rechargeRefusesAnEmptyCardSendsTheRestToBillingAndShowsItsUnpaidAnswer() {
        openMarket();
        game.click(button(root(), "Nạp Vàng"));
        CardRechargeScreen recharge = TestGame.all(root(), CardRechargeScreen.class).get(0);
        assertTrue(texts(recharge).containsAll(List.of("Thẻ cào", "Thẻ Visa", "Thẻ điện thoại", "+10%", "+15%", "+30%")));
        // With both fields empty, the recharge button only shows the prompt asking for serial and
        // code.
        game.click(button(root(), "Nạp thẻ"));
        assertTrue(texts(root()).contains("Hãy nhập số seri và mã thẻ."));

        game.click(withText(recharge, "Viettel"));
        // Choosing a carrier opens a list dialog; the choice shows in selectedCarrier after half a
        // second of simulated time.
        game.click(withText(recharge.dialog, "Mobifone"));
        game.run(0.5f);
        assertEquals(GoldDeal.MOBILEPHONE, recharge.selectedCarrier);
        List<TextField> fields = TestGame.all(recharge, TextField.class);
        type(fields.get(0), "123456789");
        type(fields.get(1), "987654321");
        game.click(button(root(), "Nạp thẻ"));
        // The fake billing first answers unpaid, so the invalid-card notice shows and gold stays
        // at 200000; after markPaid(50000) the same card credits it, 200000 + 50000 = 250000.
        assertEquals(2, game.sent("rechargeCard"));
        assertTrue(texts(root()).contains("Thẻ cào không hợp lệ hoặc đã được sử dụng."));
        assertEquals(200000, gold());
        game.server.billing().markPaid(50000);
        game.click(button(root(), "Nạp thẻ"));
        assertEquals(250000, gold());
        closeDialogs();

        game.click(withText(recharge, "Thẻ Visa"));
        // The Visa offer opens a PurchaseDialog filled with the offer's name, and the purchase
        // request carries that name; the answer is unpaid, so gold stays at 250000.
        game.click(TestGame.withListener(recharge, "VisaOfferListener"));
        PurchaseDialog purchase = TestGame.all(root(), PurchaseDialog.class).get(0);
        assertEquals("Gói Đồng", TestGame.all(purchase, TextField.class).get(0).getText());
        game.click(button(purchase, "Nạp Vàng"));
        assertEquals("Gói Đồng", game.sent("purchase"));
        assertTrue(texts(root()).contains("Giao dịch chưa được thanh toán."));
        assertEquals(250000, gold());
    }

    @Test
    void exchangeSellsACardOfTheChosenValueAndCarrierForGoldAndItArrivesInMailAndHistory() {
        openMarket();
        game.click(button(root(), "Đổi Thưởng"));
        TopUpPanel exchange = TestGame.all(root(), TopUpPanel.class).get(0);
        assertTrue(texts(exchange).containsAll(List.of("-4%", "-6%", "-7%", "-8%")));
        game.click(withText(exchange, "Chọn mệnh giá"));
        List<String> amounts = texts(exchange.dialog);
        // The last six texts of the dialog are the card amounts in ascending order.
        assertEquals(List.of("10.000", "20.000", "50.000", "100.000", "200.000", "500.000"), amounts.subList(amounts.size() - 6, amounts.size()));
        game.click(withText(exchange.dialog, "50.000"));
        game.run(0.5f);
        // The 50.000 card sells for 53.000 gold, shown in the field; after the exchange gold is
        // 200000 - 53000 = 147000, and a mail with the card code arrives.
        assertEquals("Giá bán: 53.000", exchange.textField.getText());
        game.click(withText(exchange, "Chọn nhà mạng"));
        game.click(withText(exchange.dialog, "Vinaphone"));
        game.run(0.5f);
        int mails = get(MailboxScreen.class).mails.size();
        game.click(button(exchange, "Đổi thưởng"));
        game.frame(0);
        assertEquals(147000, gold());
        assertEquals(mails + 1, get(MailboxScreen.class).mails.size());
        assertTrue(get(MailboxScreen.class).mails.stream().anyMatch(mail -> mail.getBody().startsWith("Mã thẻ Vinaphone mệnh giá 50000")));

        closeDialogs();
        game.click(withText(exchange, "Lịch sử"));
        // The history tab then lists the 50.000 card just bought.
        assertTrue(texts(exchange).contains("50.000"));

        game.click(withText(exchange, "Vật phẩm"));
        game.click(withText(exchange, "S7 Edge 32Gb"));
        // An item dearer than the remaining gold is refused with the not-enough-gold notice, and
        // gold stays at 147000.
        assertTrue(texts(root()).contains("Bạn không đủ VÀNG."));
        assertEquals(147000, gold());
    }

    @Test
    void anAgentsLinkOpensAndItsTransferGoesToThatAgent() {
        List<String> opened = new ArrayList<>();
        // Gdx.net becomes a proxy that records the first argument of every call and returns true,
        // so an opened link can be checked without a browser.
        Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] {Net.class}, (proxy, method, args) -> {
            opened.add((String) args[0]);
            return true;
        });
        openMarket();
        game.click(button(root(), "Đổi Thưởng"));
        TopUpPanel exchange = TestGame.all(root(), TopUpPanel.class).get(0);
        game.click(withText(exchange, "Đại lý"));
        AccountTable agents = TestGame.all(exchange, AccountTable.class).get(0);
        // The agents table shows each agent's display name, username, phone and city.
        assertTrue(texts(agents).containsAll(List.of("Đại lý An", "daily_binh", "0901000003", "Đà Nẵng")));
        game.click(TestGame.withListener(agents, "OpenLinkListener"));
        // The agent's link is opened exactly once; the same row's transfer then fills in that
        // agent's username as the recipient.
        assertEquals(List.of("https://www.facebook.com/daily.an"), opened);
        game.click(TestGame.withListener(agents, "TransferClickListener"));
        TransferDialog transfer = get(TransferDialog.class);
        assertEquals("daily_an", TestGame.all(transfer, TextField.class).get(0).getText());
    }

    @Test
    void aTransferMovesGoldToAKnownAccountAndTheServerRefusesTooMuchOrAnUnknownOne() {
        openMarket();
        Map<String, String> refusals = new LinkedHashMap<>();
        // An insertion-ordered map runs the attempts in turn: too much gold, an unknown account,
        // then a valid 5000 transfer; each key reads "recipient amount".
        refusals.put("demo 500000", "Bạn không đủ VÀNG.");
        refusals.put("nobody 10", "Tài khoản nobody không tồn tại.");
        refusals.put("demo 5000", "Bạn đã chuyển 5000 VÀNG tới demo.");
        for (Map.Entry<String, String> attempt : refusals.entrySet()) {
            game.click(TestGame.withListener(root(), "TransferClickListener"));
            TransferDialog transfer = get(TransferDialog.class);
            String[] parts = attempt.getKey().split(" ");
            List<TextField> fields = TestGame.all(transfer, TextField.class);
            type(fields.get(0), parts[0]);
            type(fields.get(1), parts[1]);
            game.click(button(transfer, "Chuyển"));
            game.run(0.5f);
            assertTrue(texts(root()).contains(attempt.getValue()), attempt.getKey());
            // Waits out the toast so the next attempt's notice is not confused with this one.
            game.run(3.5f);
        }
        // Only the third attempt moves gold: 200000 - 5000 = 195000, and the header shows it too.
        assertEquals(195000, gold());
        assertTrue(texts(root()).contains("195.000"));
    }

    @Test
    void theRankingListsGoldOnlyWithMedalsForTheFirstThreeAndFitsLongNames() {
        openMarket();
        AppAssets assets = get(AppAssets.class);
        // Built directly so setData can be given hand-made entries instead of the server's list.
        RankingTable ranking = new RankingTable(assets);
        List<RankingEntry> entries = new ArrayList<>();
        // The CHIPS entry must be dropped; null and empty display names fall back to the username
        // with a capital first letter ("binh" becomes "Binh"), and the overlong name is cut with
        // "..." and capitalised.
        entries.add(new RankingEntry(1, "a", "hoàng Long Vương Giả Thiên Hạ Vô Địch Nhất", 1, 900, CurrencyType.GOLD));
        entries.add(new RankingEntry(2, "binh", null, 1, 800, CurrencyType.GOLD));
        entries.add(new RankingEntry(1, "chips", "Vua Chip", 1, 9999, CurrencyType.CHIPS));
        entries.add(new RankingEntry(3, "c", "C", 1, 700, CurrencyType.GOLD));
        entries.add(new RankingEntry(4, "d", "D", 1, 600, CurrencyType.GOLD));
        entries.add(new RankingEntry(5, "em", "", 1, 500, CurrencyType.GOLD));
        ranking.setData(new RankingData(entries));
        List<String> texts = texts(ranking);
        assertFalse(texts.contains("Vua Chip"));
        assertTrue(texts.containsAll(List.of("Binh", "4", "900", "600", "Em")));
        // Ranks 1 to 3 show medal images instead of numbers, so "1" never appears as text while
        // "4" does.
        assertFalse(texts.contains("1"));
        Label shortened = null;
        for (Label label : TestGame.all(ranking, Label.class)) {
            if (label.getText().toString().endsWith("...")) {
                shortened = label;
            }
        }
        assertNotNull(shortened);
        assertTrue(shortened.getText().toString().startsWith("Hoàng Long"));
        // The shortened name fits within 195 pixels of preferred width.
        assertTrue(shortened.getPrefWidth() <= 195);
        List<Image> medals = new ArrayList<>();
        for (Image image : TestGame.all(ranking, Image.class)) {
            if (image.getDrawable() != null && List.of(assets.xhIcon1, assets.xhIcon2, assets.xhIcon3)
                    .contains(((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) image.getDrawable()).getRegion())) {
                medals.add(image);
            }
        }
        assertEquals(3, medals.size());
    }

    @Test
    void theDiscountBadgeFollowsTheLastUnbadgedRowAndTheAmountsSortBySalePrice() {
        openMarket();
        get(ApiModule.class).get(AccountRepository.class).setCardGroup(new CardGroupData(List.of(
                new CardTransaction(100, 95), new CardTransaction(100, 90), new CardTransaction(100, 92),
                new CardTransaction(100, 97), new CardTransaction(100, 80))));
        // A new TopUpPanel built after setCardGroup reads those five rates.
        TopUpPanel exchange = new TopUpPanel(Injector.getInstance(), get(AppAssets.class), new InfoPanel(get(AppAssets.class)));
        List<String> badges = new ArrayList<>();
        for (String text : texts(exchange)) {
            if (text.endsWith("%")) {
                badges.add(text);
            }
        }
        // Five rates on a value of 100 give only three percent badges, and the expected list fixes
        // both which rows carry one and their order.
        assertEquals(List.of("-5%", "-3%", "-17%"), badges);

        Map<Integer, Integer> prices = new LinkedHashMap<>();
        prices.put(20000, 100);
        prices.put(10000, 100);
        prices.put(50000, 40);
        // 50000, priced at 40, comes first; the tie at 100 puts 10000 before 20000 even though
        // 20000 was inserted first.
        assertEquals(List.of(50000, 10000, 20000), new ArrayList<>(exchange.sortedByValue(prices).keySet()));
    }

    @Test
    void theRechargeScreenOpensOnRatesThenPhoneCardsThenVisaAndShowsTheBonusAboveThePrice() {
        openMarket();
        RechargeRepository repository = new RechargeRepository();
        get(ApiModule.class).put(RechargeRepository.class, repository);
        // Each CardRechargeScreen reads the repository in ApiModule when it is built, so a new
        // screen is made after each change.
        repository.setVisaOffers(new VisaOfferList(List.of(new VisaOffer("V", 100, 100))));
        assertTrue(TestGame.all(new CardRechargeScreen(Injector.getInstance(), get(AppAssets.class)), VisaOfferTile.class).size() == 1);
        repository.setPhoneCards(new PhoneCardList(List.of(new PhoneCardItem("S6", 100), new PhoneCardItem("S9", 100)), ""));
        CardRechargeScreen phone = new CardRechargeScreen(Injector.getInstance(), get(AppAssets.class));
        // Of the two phone items S6 and S9, only one gets a tile.
        assertEquals(1, TestGame.all(phone, DenominationTile.class).size(), "a code of no known value has no tile");
        assertTrue(TestGame.all(phone, VisaOfferTile.class).isEmpty());
        repository.setPhoneCardGroups(new PhoneCardGroupList(List.of(new PhoneCardGroup(List.of(1),
                List.of(new PhoneCardOption("V10", 10000L, 8000L)))), ""));
        // The operator preference is set only around showPhoneLayout and removed right after; the
        // only group is for carrier id 1, so this operator gets no tiles.
        Preferences settings = Gdx.app.getPreferences("Settings");
        settings.putString("operator", "Vietnamobile");
        phone.showPhoneLayout();
        settings.remove("operator");
        assertTrue(TestGame.all(phone, DenominationTile.class).isEmpty(), "no group for another carrier");
        // A rate of 1000 for 1250 gives +25%, while 1000 for 900 gets no badge, so exactly one
        // percent text shows.
        repository.setCardTransactions(new CardTransactionList(List.of(new CardTransaction(1000, 1250), new CardTransaction(1000, 900))));
        CardRechargeScreen rates = new CardRechargeScreen(Injector.getInstance(), get(AppAssets.class));
        assertTrue(TestGame.all(rates, DenominationTile.class).isEmpty());
        List<String> texts = texts(rates);
        assertTrue(texts.contains("+25%"));
        assertEquals(1, texts.stream().filter(text -> text.endsWith("%")).count());
    }
}
