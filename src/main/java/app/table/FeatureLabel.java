/*
 * A label made from the given text and style, with no behaviour beyond Label's.
 */
package app.table;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * The table's stake, shown beside the player's seat.
 */
public class FeatureLabel extends Label {

    public FeatureLabel(CharSequence text, LabelStyle style) {
        super(text, style);
    }
}
