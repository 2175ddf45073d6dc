/*
 * Batch of balance changes for possibly several users in one message; the list is kept and
 * returned as given, without a copy.
 */
package app.game.core.net.server.response;

import app.game.model.account.BalanceChange;
import app.game.model.message.Message;

import java.util.List;

/**
 * New balances of one or more users.
 */
public class BalanceUpdateMessage extends Message {
    private final List<BalanceChange> changes;

    public BalanceUpdateMessage(List<BalanceChange> changes) {
        this.changes = changes;
    }

    public List<BalanceChange> getChanges() {
        return changes;
    }
}
