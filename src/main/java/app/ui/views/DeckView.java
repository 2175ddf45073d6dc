/*
 * Image of the card back at the table's centre, fixed at 66 by 80, the same size as CardBack.
 */
package app.ui.views;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The deck in the table's centre that the cards are dealt from.
 */
public class DeckView extends Image {

    public DeckView(TextureRegion back) {
        super(back);
        setSize(66f, 80f);
    }
}
