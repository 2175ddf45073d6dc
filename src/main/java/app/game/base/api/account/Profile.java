/*
 * Immutable holder for a boxed level, which is null when none was given.
 */
package app.game.base.api.account;

public class Profile {
    private final Integer level;

    public Profile(Integer level) {
        this.level = level;
    }

    public Integer getLevel() {
        return level;
    }
}
