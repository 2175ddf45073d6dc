/*
 * Image for a small seat marker, sized to its texture region, with no behaviour of its own.
 */
package app.ui.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A small marker on a seat, such as the table owner's.
 */
public class Icon extends Image {

    public Icon(TextureRegion region) {
        super(region);
    }
}
