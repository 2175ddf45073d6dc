/*
 * Face-down card image, fixed at 66 by 80 to match the deck image.
 */
package app.ui.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A face-down card of a seat's deck.
 */
public class CardBack extends Image {

    public CardBack(TextureRegion region) {
        super(region);
        setSize(66f, 80f);
    }
}
