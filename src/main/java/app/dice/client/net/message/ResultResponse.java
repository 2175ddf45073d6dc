/*
 * Carries the history list as received; CardCatalog hands it to the panel's setModel even when the
 * panel is closed.
 */
package app.dice.client.net.message;

import app.game.client.model.dice.HistoryEntry;
import app.game.model.message.Message;

import java.util.List;

/**
 * The player's past Tài Xỉu rounds.
 */
public class ResultResponse extends Message {
    private final List<HistoryEntry> history;

    public ResultResponse(List<HistoryEntry> history) {
        this.history = history;
    }

    public List<HistoryEntry> getHistory() {
        return history;
    }
}
