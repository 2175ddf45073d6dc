/*
 * A label made from the given text and style, adding nothing to Label.
 */
package app.game.ui.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Marks a seat's value as its score.
 */
public class ScoreView extends Label {

    public ScoreView(CharSequence text, LabelStyle style) {
        super(text, style);
    }
}
