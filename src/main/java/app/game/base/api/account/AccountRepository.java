package app.game.base.api.account;

import app.dice.core.api.repository.PlayRecord;

/**
 * The player's data beside the account itself.
 */
public class AccountRepository {
    private Profile profile;
    private PlayRecord record;

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public PlayRecord getRecord() {
        return record;
    }

    public void setRecord(PlayRecord record) {
        this.record = record;
    }
}
