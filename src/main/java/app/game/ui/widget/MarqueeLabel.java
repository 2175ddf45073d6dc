/*
 * Draws one line of text that slides left and is clipped to the widget's bounds. act advances an
 * offset by speed times delta. The offset wraps to zero once the text has fully left the left
 * edge. draw places the text's left end at the right edge minus the offset. setMessage measures
 * the text for the wrap and restarts the scroll.
 */
package app.game.ui.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

/**
 * One line of text running from right to left across its width, over and over.
 */
public class MarqueeLabel extends Widget {
    private final Label.LabelStyle style;
    private final GlyphLayout layout = new GlyphLayout();
    private String message = "";
    private float speed;
    private float offset;

    public MarqueeLabel(Label.LabelStyle style) {
        this.style = style;
    }

    public void setMessage(String message) {
        this.message = message;
        layout.setText(style.font, message);
        offset = 0;
    }

    public String getMessage() {
        return message;
    }

    /**
     * In units a second.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        offset += speed * delta;
        // The wrap point is the width plus the text width. In a widget 300 wide with text 200
        // wide, the offset resets after 500 units, just as the text's right end passes the left
        // edge.
        if (offset > getWidth() + layout.width) {
            offset = 0;
        }
    }

    @Override
    public float getPrefHeight() {
        // Only the preferred height is set, to one font line; the width is left to the layout.
        return style.font.getLineHeight();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        validate();
        // The batch is flushed before clipping so earlier draws are not cut by the clip area. It
        // is flushed again afterwards so this text is drawn before the clip ends.
        batch.flush();
        if (clipBegin()) {
            // The style's alpha is multiplied by the parent's, so fades apply. The font keeps this
            // colour after drawing.
            style.font.setColor(style.fontColor.r, style.fontColor.g, style.fontColor.b, style.fontColor.a * parentAlpha);
            // The capitals are centred vertically: a height of 40 with a cap height of 20 draws at
            // y plus 30.
            style.font.draw(batch, message, getX() + getWidth() - offset, getY() + (getHeight() + style.font.getCapHeight()) / 2);
            batch.flush();
            clipEnd();
        }
    }
}
