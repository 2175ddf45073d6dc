/*
 * A label that starts hidden with empty text; setAnchor chooses which point of it pointAt places
 * on the target, TOP_CENTER by default.
 */
package app.game.common.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A speech bubble beside a seat, its tail at the anchor pointing at the table.
 */
public class Bubble extends Label {
    private Anchor anchor = Anchor.TOP_CENTER;

    public Bubble(LabelStyle style) {
        super("", style);
        setVisible(false);
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    /**
     * Places the bubble so that its anchor lies at the point.
     */
    public void pointAt(float x, float y) {
        // Uses the current size, so size the bubble first: a 100 by 40 bubble anchored TOP_RIGHT
        // at (300, 500) lands at (200, 460).
        float left = anchor == Anchor.TOP_LEFT ? x : anchor == Anchor.TOP_RIGHT ? x - getWidth() : x - getWidth() / 2;
        setPosition(left, anchor == Anchor.BOTTOM_CENTER ? y : y - getHeight());
    }
}
