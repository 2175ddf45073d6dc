/*
 * A plain Image built from the given region; unlike Overlay, it keeps Image's default touch
 * handling.
 */
package app.game.common.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A layer behind a seat's widgets.
 */
public class Blocker extends Image {

    public Blocker(TextureRegion region) {
        super(region);
    }
}
