/*
 * Label positioned by one of its top corners rather than its bottom-left. Every change of corner,
 * anchor or text calls place, which recomputes the position from the current size.
 */
package app.ui.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A signed amount, such as a seat's score for the round, placed by one of its corners.
 */
public class NumberLabel extends Label {
    private Corner corner = Corner.TOP_LEFT;
    private float cornerX;
    private float cornerY;

    public NumberLabel(LabelStyle style) {
        super("", style);
    }

    public void setCorner(Corner corner) {
        this.corner = corner;
        place();
    }

    public void setCornerPosition(float x, float y) {
        cornerX = x;
        cornerY = y;
        place();
    }

    public void setValue(long value) {
        // Positive values get a plus sign: 5 shows "+5", -3 shows "-3" and 0 shows "0". pack
        // resizes the label before place reads its width.
        setText(value > 0 ? "+" + value : String.valueOf(value));
        pack();
        place();
    }

    private void place() {
        // TOP_RIGHT shifts left by the width. A label 40 wide and 20 high with its corner at (100,
        // 200) lands at (60, 180).
        setPosition(corner == Corner.TOP_LEFT ? cornerX : cornerX - getWidth(), cornerY - getHeight());
    }
}
