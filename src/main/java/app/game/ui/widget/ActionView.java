/*
 * A plain label, made from the text and style it is given, that adds no behaviour of its own.
 */
package app.game.ui.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * The action a seat last took, beside its value.
 */
public class ActionView extends Label {

    public ActionView(CharSequence text, LabelStyle style) {
        super(text, style);
    }
}
