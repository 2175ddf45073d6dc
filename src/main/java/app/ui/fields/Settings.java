/*
 * Reads the player's settings from one Preferences store, which is opened once when the object is
 * built, so Gdx.app must already exist at that point.
 */
package app.ui.fields;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's settings, kept in the "Settings" preferences.
 */
public class Settings {
    private final Preferences preferences = Gdx.app.getPreferences("Settings");

    /**
     * The mobile carrier the player buys phone cards from, Viettel unless set.
     */
    public String getOperatorName() {
        // Returns the stored value, or the default when the key was never written.
        return preferences.getString("operator", "Viettel");
    }
}
