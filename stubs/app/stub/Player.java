package app.stub;

import app.game.client.model.dice.HistoryEntry;
import app.game.model.GameType;
import app.game.model.data.user.Card;
import app.game.model.data.user.MailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's record of a player: the account, the mailbox, the Tài Xỉu rounds and the
 * phone cards taken for gold.
 */
class Player {
    final long id;
    final String username;
    final String password;
    final String displayName;
    final int avatarId;
    final int level;
    long gold = 200000;
    long chips = 5000;
    GameType lastGame = GameType.TLMN;
    final List<MailItem> mails = new ArrayList<>();
    final List<HistoryEntry> rounds = new ArrayList<>();
    final List<Card> exchanged = new ArrayList<>();

    Player(long id, String username, String password, String displayName, int avatarId, int level) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.displayName = displayName;
        this.avatarId = avatarId;
        this.level = level;
        long now = System.currentTimeMillis();
        mails.add(new MailItem(id * 10 + 1, "Hệ thống", null, "", "Chào mừng bạn đến với cổng game bài. Chúc bạn chơi vui!", true, now - 7200000, null));
        mails.add(new MailItem(id * 10 + 2, "Lan", 2, "Chơi Phỏm không?", "Tối nay vào bàn Phỏm cùng mình nhé.", false, now - 3600000, null));
        mails.add(new MailItem(id * 10 + 3, "Hùng", 3, "", "Cảm ơn bạn đã chuyển vàng.", false, now - 86400000, now - 80000000));
    }
}
