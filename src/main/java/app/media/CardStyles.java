/*
 * A single shared instance holds two fixed tint colours.
 */
package app.media;

import com.badlogic.gdx.graphics.Color;

/**
 * The tints a card is drawn with: dimmed while another row is shown, picked while it waits for
 * the card it swaps with.
 */
public class CardStyles {
    private static final CardStyles instance = new CardStyles();

    /**
     * The fields are final, but a Color's components can still be changed, and any change would
     * reach every user of the tint.
     */
    public final Color dimmed = new Color(0.45f, 0.45f, 0.45f, 1f);
    public final Color picked = new Color(1f, 0.85f, 0.4f, 1f);

    public static CardStyles get() {
        return instance;
    }
}
