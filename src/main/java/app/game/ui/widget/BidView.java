/*
 * A label that starts empty and shows an integer, formatted by the shared amount formatter.
 */
package app.game.ui.widget;

import app.game.Injector;
import app.game.client.AmountFormatter;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A seat's bid, score or value.
 */
public class BidView extends Label {

    public BidView(LabelStyle style) {
        super("", style);
    }

    public void setValue(int value) {
        setText(Injector.getInstance().get(AmountFormatter.class).format(value));
        // pack resizes the label to fit the new text.
        pack();
    }
}
