/*
 * A label that starts empty with the given style; callers set its text.
 */
package app.table;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A seat's outcome of the round.
 */
public class ResultLabel extends Label {

    public ResultLabel(LabelStyle style) {
        super("", style);
    }
}
