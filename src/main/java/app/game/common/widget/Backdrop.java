/*
 * An Image showing the given region, adding no behavior beyond what Image already has.
 */
package app.game.common.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The table in the middle of the seats.
 */
public class Backdrop extends Image {

    public Backdrop(TextureRegion region) {
        super(region);
    }
}
