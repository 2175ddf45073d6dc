/*
 * A plain Label; the text and style go straight to Label.
 */
package app.cards.view;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A seat's gold.
 */
public class TokenLabel extends Label {

    public TokenLabel(CharSequence text, LabelStyle style) {
        super(text, style);
    }
}
