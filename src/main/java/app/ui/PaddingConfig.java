/*
 * Holds four padding values that never change and applies them to a table in one call.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Padding in Table order: top, left, bottom, right.
 */
public class PaddingConfig {
    public final float top;
    public final float left;
    public final float bottom;
    public final float right;

    public PaddingConfig(float top, float left, float bottom, float right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public void applyTo(Table table) {
        // Replaces the table's padding on all four sides at once.
        table.pad(top, left, bottom, right);
    }
}
