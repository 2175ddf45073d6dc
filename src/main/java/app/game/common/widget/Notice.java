/*
 * A Label whose text and style are given at construction, with no behavior added.
 */
package app.game.common.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A seat's status line, such as waiting for the next round.
 */
public class Notice extends Label {

    public Notice(CharSequence text, LabelStyle style) {
        super(text, style);
    }
}
