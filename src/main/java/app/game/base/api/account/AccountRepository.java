package app.game.base.api.account;

import app.dice.core.api.repository.PlayRecord;

/**
 * The player's data beside the account itself.
 */
public class AccountRepository {
    private PlayRecord record;

    public PlayRecord getRecord() {
        return record;
    }

    public void setRecord(PlayRecord record) {
        this.record = record;
    }
}
