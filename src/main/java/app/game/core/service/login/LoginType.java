/*
 * Login methods with the stable int ids saved in preferences; fromId maps a saved id back, falling
 * back to NONE.
 */
package app.game.core.service.login;

/**
 * How the player last logged in, as saved under "type" in the login preferences.
 */
public enum LoginType {
    NONE(0),
    PLAYNOW(1),
    PASSWORD(2);

    private final int id;

    LoginType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * NONE for an id no type has, such as the 0 of a login never saved.
     */
    public static LoginType fromId(Integer id) {
        for (LoginType type : values()) {
            // The null check comes first because comparing with type.id unboxes id, which would
            // throw on null.
            if (id != null && type.id == id) {
                return type;
            }
        }
        return NONE;
    }
}
