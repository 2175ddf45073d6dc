/*
 * An Image that ignores touches, so taps pass through it to whatever lies beneath the dimmed seat.
 */
package app.game.common.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Dims a seat that is not in the round.
 */
public class Overlay extends Image {

    public Overlay(TextureRegion region) {
        super(region);
        setTouchable(Touchable.disabled);
    }
}
