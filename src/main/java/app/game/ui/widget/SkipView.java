/*
 * A label made from the given text and style, with nothing added.
 */
package app.game.ui.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Marks a seat as passed.
 */
public class SkipView extends Label {

    public SkipView(CharSequence text, LabelStyle style) {
        super(text, style);
    }
}
