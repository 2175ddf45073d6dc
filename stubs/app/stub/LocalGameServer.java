/*
 * Turns each client request into messages on one outbox list that the tables and the market desk
 * also write to; poll advances the four tables by delta, then returns and clears everything
 * queued. Login or play-now makes that player current, hands it to the dice table and queues a
 * login message listing every game type, then a copy of the player's mails. joinTable records the
 * last game, picks a table id from 1 to 200 when given 0, and seats the player at the table
 * matching the game id; leaveTable leaves all three card tables. Betting calls pass 0 to the
 * three-card table, while mail and market calls act on the current player.
 */
package app.stub;

import app.game.base.api.account.Profile;
import app.game.core.net.GameServer;
import app.game.core.net.connection.ReconnectMessage;
import app.game.core.net.lobby.JoinTableMessage;
import app.game.core.net.lobby.MailDeletedMessage;
import app.game.core.net.lobby.MailListMessage;
import app.game.core.net.lobby.MailReadMessage;
import app.game.core.net.lobby.TableInfo;
import app.game.core.net.server.response.ErrorMessage;
import app.game.core.net.server.response.LoginMessage;
import app.game.model.GameType;
import app.game.model.account.Account;
import app.game.model.account.User;
import app.game.model.config.GameConfig;
import app.game.model.data.game.GameInfo;
import app.game.model.data.game.GameList;
import app.game.model.data.user.MailItem;
import app.game.model.message.Message;

import cards.model.Card;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the game server: runs in the client's process and answers each request with the
 * messages a server would send. Its timers run on the delta that poll is given. It knows a guest
 * for play-now and one registered player, "demo" with the password "demo123". Notices that have
 * no event here (popups, invitations, balance updates, disconnects, ...) are pushed by its caller.
 */
public class LocalGameServer implements GameServer {
    /**
     * The level from which the lobby shows its extra buttons.
     */
    private static final int REQUIRED_LEVEL = 3;
    private static final long TABLE_BET = 1000;
    private final List<Message> outbox = new ArrayList<>();
    private final Random random = new Random();
    private final Player guest = new Player(1001, "", "", "Khách 1001", 1, 1);
    private final Map<String, Player> registered = new HashMap<>();
    private final TaiXiuTable taiXiu = new TaiXiuTable(guest, outbox);
    private final MauBinhTable mauBinh = new MauBinhTable(outbox);
    private final ThreeCardTable threeCard = new ThreeCardTable(outbox);
    private final PhomTable phom = new PhomTable(outbox);
    private final Billing billing = new Billing();
    private final MarketDesk market;
    private Player player = guest;

    public LocalGameServer() {
        registered.put("demo", new Player(1002, "demo", "demo123", "Demo", 2, 5));
        List<Player> players = new ArrayList<>(registered.values());
        players.add(guest);
        market = new MarketDesk(outbox, players, billing);
    }

    @Override
    public List<Message> poll(float delta) {
        taiXiu.update(delta);
        mauBinh.update(delta);
        threeCard.update(delta);
        phom.update(delta);
        List<Message> sent = new ArrayList<>(outbox);
        outbox.clear();
        return sent;
    }

    /**
     * Sends a message as if the server had sent it on an event of its own.
     */
    public void push(Message message) {
        outbox.add(message);
    }

    @Override
    public void playNow() {
        loggedIn(guest);
    }

    @Override
    public void login(String user, String pass) {
        Player candidate = registered.get(user);
        if (candidate != null && candidate.password.equals(pass)) {
            loggedIn(candidate);
        } else {
            outbox.add(new ErrorMessage("Tên đăng nhập hoặc mật khẩu không đúng.", null));
        }
    }

    @Override
    public void reconnect() {
        outbox.add(new ReconnectMessage(true));
    }

    private void loggedIn(Player next) {
        player = next;
        taiXiu.setPlayer(next);
        List<GameInfo> games = new ArrayList<>();
        for (GameType type : GameType.values()) {
            games.add(new GameInfo(type));
        }
        Account account = new Account(new User(next.id), next.username, next.displayName, next.avatarId, next.gold, next.chips);
        outbox.add(new LoginMessage(account, new Profile(next.level), new GameConfig(new GameConfig.Rules(REQUIRED_LEVEL)),
                new GameInfo(next.lastGame), new GameList(games)));
        List<MailItem> mails = new ArrayList<>();
        for (MailItem mail : next.mails) {
            mails.add(new MailItem(mail.getId(), mail.getSenderName(), mail.getSenderAvatar(), mail.getSubject(), mail.getBody(),
                    mail.isSystem(), mail.getTime(), mail.getReadTime()));
        }
        outbox.add(new MailListMessage(mails));
    }

    @Override
    public void joinTable(int gameId, int tableId) {
        player.lastGame = GameType.fromId(gameId);
        outbox.add(new JoinTableMessage(new TableInfo(gameId, tableId != 0 ? tableId : 1 + random.nextInt(200), TABLE_BET)));
        if (gameId == GameType.MAU_BINH.getId()) {
            mauBinh.join(player, TABLE_BET);
        } else if (gameId == GameType.LIENG.getId() || gameId == GameType.BACAY.getId()) {
            threeCard.join(player, TABLE_BET);
        } else if (gameId == GameType.PHOM.getId()) {
            phom.join(player);
        }
    }

    @Override
    public void leaveTable() {
        mauBinh.leave();
        threeCard.leave();
        phom.leave();
    }

    @Override
    public void submitArrangement(List<Card> cards) {
        mauBinh.submit(cards);
    }

    @Override
    public void declareSpecialHand() {
        mauBinh.declareSpecial();
    }

    @Override
    public void sitOut() {
        mauBinh.sitOut();
    }

    @Override
    public void raiseBet() {
        threeCard.raise(0);
    }

    @Override
    public void followBet() {
        threeCard.follow(0);
    }

    @Override
    public void skipTurn() {
        threeCard.skip(0);
    }

    @Override
    public void fold() {
        threeCard.fold(0);
    }

    @Override
    public void revealCards(List<Integer> cardIndices) {
        threeCard.reveal(cardIndices);
    }

    /**
     * The billing stand-in, for a test to mark a payment paid.
     */
    public Billing billing() {
        return billing;
    }

    @Override
    public void requestMarket() {
        market.sendData(player);
    }

    @Override
    public void rechargeCard(int carrierId, String serial, String pin) {
        market.rechargeCard(player, carrierId, serial, pin);
    }

    @Override
    public void purchase(String content) {
        market.purchase(player, content);
    }

    @Override
    public void exchangeCard(int faceValue, int carrierId) {
        market.exchangeCard(player, faceValue, carrierId);
    }

    @Override
    public void buyProduct(String name, long price) {
        market.buyProduct(player, name, price);
    }

    @Override
    public void transferGold(String receiver, long amount) {
        market.transfer(player, receiver, amount);
    }

    @Override
    public void readMail(long mailId) {
        for (MailItem mail : player.mails) {
            if (mail.getId() == mailId) {
                mail.setRead(true);
                outbox.add(new MailReadMessage(mailId));
            }
        }
    }

    @Override
    public void deleteMail(long mailId) {
        if (player.mails.removeIf(mail -> mail.getId() == mailId)) {
            outbox.add(new MailDeletedMessage(mailId));
        }
    }

    @Override
    public void joinDice() {
        taiXiu.join();
    }

    @Override
    public void leaveDice() {
        taiXiu.leave();
    }

    @Override
    public void placeDiceBet(boolean tai, long amount) {
        taiXiu.bet(tai, amount);
    }

    @Override
    public void requestDiceHistory() {
        taiXiu.sendHistory();
    }
}
