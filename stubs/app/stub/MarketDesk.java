/*
 * Answers market requests by appending messages to the shared outbox. sendData bundles the fixed
 * offers, the exchange prices, the agents, the ranking and the player's exchanged cards into one
 * MarketDataMessage; the ranking adds every known player's gold to the fixed entries, sorts by
 * amount descending and numbers ranks per currency, so gold and chips each start at 1.
 * rechargeCard and purchase use none of their details and credit whatever billing.pay returns, or
 * queue an error on 0. exchangeCard charges the second column of PRICES for a listed face value,
 * so a 50000 card costs 53000 gold, then mails a random code; buyProduct needs an exact name and
 * price. transfer finds another player by username or display name, or an agent by username, and
 * credits only a player; spend refuses more than the balance, and every change queues a balance
 * update.
 */
package app.stub;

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
import app.game.base.api.account.Account;
import app.game.base.api.account.AgentData;
import app.game.base.api.account.CardGroupData;
import app.game.base.api.account.ProductGroupData;
import app.game.core.net.lobby.NewMailsMessage;
import app.game.core.net.market.MarketDataMessage;
import app.game.core.net.server.response.AlertMessage;
import app.game.core.net.server.response.BalanceUpdateMessage;
import app.game.core.net.server.response.CardRewardMessage;
import app.game.core.net.server.response.ErrorMessage;
import app.game.model.CurrencyType;
import app.game.model.account.BalanceChange;
import app.game.model.data.user.Card;
import app.game.model.data.user.CardList;
import app.game.model.data.user.MailItem;
import app.game.model.data.user.RankingData;
import app.game.model.data.user.RankingEntry;
import app.game.model.message.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in server's market: the offers and the exchange price list, the agents, the ranking
 * of the richest in each currency and each player's exchanged cards. Top-ups and purchases go to billing; phone
 * cards and products are paid in gold, and gold moves to another known player or agent.
 */
class MarketDesk {
    private static final int[][] RATES = {{10000, 10000}, {20000, 20000}, {50000, 55000}, {100000, 115000},
            {200000, 240000}, {500000, 650000}};
    private static final int[][] PRICES = {{10000, 11000}, {20000, 22000}, {50000, 53000}, {100000, 104000},
            {200000, 206000}, {500000, 510000}};
    private static final String[] CARRIERS = {"", "Viettel", "Mobifone", "Vinaphone"};
    private static final String[] PRODUCTS = {"Iphone 7 Plus 128Gb", "Iphone 7 32Gb", "S7 Edge 32Gb", "Ipad mini 4 64Gb",
            "Galaxy Tab S2 9.7", "Mac Pro 15.4 inch"};
    private static final long[] PRODUCT_PRICES = {32200000L, 21900000L, 13100000L, 12700000L, 16100000L, 69000000L};

    private final Random random = new Random();
    private final List<Message> outbox;
    private final Collection<Player> players;
    private final Billing billing;
    private final List<Account> agents = new ArrayList<>();
    private final List<RankingEntry> richest = new ArrayList<>();

    MarketDesk(List<Message> outbox, Collection<Player> players, Billing billing) {
        this.outbox = outbox;
        this.players = players;
        this.billing = billing;
        agents.add(agent("Đại lý An", "daily_an", "0901000001", "Hà Nội", "https://www.facebook.com/daily.an"));
        agents.add(agent("Đại lý Bình", "daily_binh", "0901000002", "Đà Nẵng", "https://www.facebook.com/daily.binh"));
        agents.add(agent("Đại lý Chi", "daily_chi", "0901000003", "TP HCM", "https://www.facebook.com/daily.chi"));
        richest.add(new RankingEntry(0, "hoanglong", "hoàng Long Vương Giả Thiên Hạ Vô Địch", 3, 5200000, CurrencyType.GOLD));
        richest.add(new RankingEntry(0, "minhthu", null, 2, 3100000, CurrencyType.GOLD));
        richest.add(new RankingEntry(0, "tuanpro", "Tuấn Pro", 4, 900000, CurrencyType.GOLD));
        richest.add(new RankingEntry(0, "chipking", "Vua Chip", 5, 9900000, CurrencyType.CHIPS));
    }

    private static Account agent(String name, String username, String phone, String address, String facebookUrl) {
        Account agent = new Account();
        agent.setFullName(name);
        agent.setUsername(username);
        agent.setPhone(phone);
        agent.setAddress(address);
        agent.setFacebookUrl(facebookUrl);
        return agent;
    }

    void sendData(Player player) {
        RechargeRepository recharge = new RechargeRepository();
        List<CardTransaction> rates = new ArrayList<>();
        for (int[] rate : RATES) {
            rates.add(new CardTransaction(rate[0], rate[1]));
        }
        recharge.setCardTransactions(new CardTransactionList(rates));
        recharge.setPhoneCards(new PhoneCardList(List.of(new PhoneCardItem("S6NAP", 8000), new PhoneCardItem("S7NAP", 12000)),
                "Nạp bằng SMS, nhận VÀNG ngay."));
        recharge.setPhoneCardGroups(new PhoneCardGroupList(List.of(
                new PhoneCardGroup(List.of(1, 2), List.of(new PhoneCardOption("V10", 10000L, 8000L),
                        new PhoneCardOption("V20", 20000L, 16000L))),
                new PhoneCardGroup(List.of(3), List.of(new PhoneCardOption("N10", 10000L, 8500L)))),
                "Nạp bằng SMS theo nhà mạng của bạn."));
        recharge.setVisaOffers(new VisaOfferList(List.of(new VisaOffer("Gói Đồng", 20000, 20000),
                new VisaOffer("Gói Bạc", 50000, 55000), new VisaOffer("Gói Vàng", 100000, 120000))));
        List<CardTransaction> prices = new ArrayList<>();
        for (int[] price : PRICES) {
            prices.add(new CardTransaction(price[0], price[1]));
        }
        CardList history = new CardList();
        history.setCards(new ArrayList<>(player.exchanged));
        outbox.add(new MarketDataMessage(recharge, true, new CardGroupData(prices), new ProductGroupData(List.of(PRODUCTS)),
                new AgentData(new ArrayList<>(agents)), ranking(), history));
    }

    private RankingData ranking() {
        List<RankingEntry> entries = new ArrayList<>(richest);
        for (Player known : players) {
            entries.add(new RankingEntry(0, known.username, known.displayName, known.avatarId, known.gold, CurrencyType.GOLD));
        }
        entries.sort((a, b) -> Long.compare(b.getAmount(), a.getAmount()));
        List<RankingEntry> ranked = new ArrayList<>();
        Map<CurrencyType, Integer> ranks = new EnumMap<>(CurrencyType.class);
        for (RankingEntry entry : entries) {
            int rank = ranks.merge(entry.getCurrency(), 1, Integer::sum);
            ranked.add(new RankingEntry(rank, entry.getName(), entry.getDisplayName(), entry.getAvatarId(), entry.getAmount(),
                    entry.getCurrency()));
        }
        return new RankingData(ranked);
    }

    void rechargeCard(Player player, int carrierId, String serial, String pin) {
        pay(player, "Thẻ cào không hợp lệ hoặc đã được sử dụng.");
    }

    void purchase(Player player, String content) {
        pay(player, "Giao dịch chưa được thanh toán.");
    }

    private void pay(Player player, String unpaid) {
        long gold = billing.pay();
        if (gold == 0) {
            outbox.add(new ErrorMessage(unpaid, null));
            return;
        }
        changeGold(player, gold);
        outbox.add(new AlertMessage("Bạn đã nạp thành công " + gold + " VÀNG."));
    }

    void exchangeCard(Player player, int faceValue, int carrierId) {
        for (int[] price : PRICES) {
            if (price[0] == faceValue && spend(player, price[1])) {
                String code = String.format("%012d", (long) (random.nextDouble() * 1e12));
                Card card = new Card(code, faceValue, 2);
                player.exchanged.add(card);
                MailItem mail = new MailItem(System.nanoTime(), "Hệ thống", null, "Thẻ " + CARRIERS[carrierId] + " " + faceValue,
                        "Mã thẻ " + CARRIERS[carrierId] + " mệnh giá " + faceValue + ": " + code, true, System.currentTimeMillis(), null);
                player.mails.add(mail);
                outbox.add(new NewMailsMessage(new ArrayList<>(List.of(mail))));
                outbox.add(new CardRewardMessage(card));
            }
        }
    }

    void buyProduct(Player player, String name, long price) {
        for (int i = 0; i < PRODUCTS.length; i++) {
            if (PRODUCTS[i].equals(name) && PRODUCT_PRICES[i] == price && spend(player, price)) {
                outbox.add(new AlertMessage("Bạn đã đổi " + name + ". Chúng tôi sẽ liên hệ để giao hàng."));
            }
        }
    }

    void transfer(Player player, String receiver, long amount) {
        Player known = null;
        for (Player candidate : players) {
            if (candidate != player && (receiver.equalsIgnoreCase(candidate.username) || receiver.equalsIgnoreCase(candidate.displayName))) {
                known = candidate;
            }
        }
        boolean agent = agents.stream().anyMatch(account -> account.getUsername().equalsIgnoreCase(receiver));
        if (known == null && !agent) {
            outbox.add(new ErrorMessage("Tài khoản " + receiver + " không tồn tại.", null));
        } else if (amount > 0 && spend(player, amount)) {
            if (known != null) {
                known.gold += amount;
            }
            outbox.add(new AlertMessage("Bạn đã chuyển " + amount + " VÀNG tới " + receiver + "."));
        }
    }

    /**
     * Takes the gold if the player has it; otherwise says so.
     */
    private boolean spend(Player player, long gold) {
        if (gold > player.gold) {
            outbox.add(new ErrorMessage("Bạn không đủ VÀNG.", null));
            return false;
        }
        changeGold(player, -gold);
        return true;
    }

    private void changeGold(Player player, long change) {
        player.gold += change;
        outbox.add(new BalanceUpdateMessage(List.of(new BalanceChange(player.id, player.gold, null, System.currentTimeMillis()))));
    }
}
