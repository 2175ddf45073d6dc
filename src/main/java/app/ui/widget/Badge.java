/*
 * Image that shows a seat's level badge from the given region, sized to that region.
 */
package app.ui.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The level badge on a seat's frame.
 */
public class Badge extends Image {

    public Badge(TextureRegion region) {
        super(region);
    }
}
