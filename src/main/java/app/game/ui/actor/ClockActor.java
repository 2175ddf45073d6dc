/*
 * An Image built on the given region; it adds no drawing or behavior of its own.
 */
package app.game.ui.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The ring drawn around the player's frame at a three-card table.
 */
public class ClockActor extends Image {

    public ClockActor(TextureRegion region) {
        super(region);
    }
}
