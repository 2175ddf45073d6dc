/*
 * Seat frame image that switches between two skin regions, "seat" and "seat_active". Both
 * drawables are built once in the constructor, so setHighlighted only swaps which one is shown.
 */
package app.ui.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A seat's frame, drawn in its highlight while the seat is the active one.
 */
public class Panel extends Image {
    private final TextureRegionDrawable normal;
    private final TextureRegionDrawable highlighted;

    public Panel(Skin skin) {
        normal = new TextureRegionDrawable(skin.getRegion("seat"));
        highlighted = new TextureRegionDrawable(skin.getRegion("seat_active"));
        setDrawable(normal);
        setSize(110, 130);
    }

    public void setHighlighted(boolean highlighted) {
        setDrawable(highlighted ? this.highlighted : normal);
    }
}
