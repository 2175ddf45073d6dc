/*
 * Wraps a user's numeric id, which is fixed at construction.
 */
package app.game.model.account;

public class User {
    private final long id;

    public User(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
