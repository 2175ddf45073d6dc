/*
 * A label made from the given text and style, with no behaviour of its own.
 */
package app.game.ui.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Marks a seat's value as its bid.
 */
public class ResultView extends Label {

    public ResultView(CharSequence text, LabelStyle style) {
        super(text, style);
    }
}
