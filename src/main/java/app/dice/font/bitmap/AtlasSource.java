/*
 * Lays out a string as a row of atlas regions, one per character; getWidth sums their widths so
 * callers can centre the text before calling draw.
 */
package app.dice.font.bitmap;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Draws numbers with the digit, sign and dot regions of an atlas.
 */
public class AtlasSource {
    /**
     * A character's position in this string is its region index, so reordering the string changes
     * which glyph each sign draws.
     */
    private static final String SIGNS = "+-.";
    private final TextureAtlas atlas;

    public AtlasSource(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    /**
     * Digits are "so" with their value as index; '+', '-' and '.' are "so_dau" 0, 1 and 2.
     */
    public TextureRegion getGlyph(char c) {
        if (Character.isDigit(c)) {
            return atlas.findRegion("so", c - '0');
        }
        return atlas.findRegion("so_dau", SIGNS.indexOf(c));
    }

    public float getWidth(String text) {
        float width = 0;
        for (char c : text.toCharArray()) {
            width += getGlyph(c).getRegionWidth();
        }
        return width;
    }

    public void draw(Batch batch, String text, float x, float y) {
        for (char c : text.toCharArray()) {
            TextureRegion glyph = getGlyph(c);
            batch.draw(glyph, x, y);
            // Advances by each glyph's pixel width with no gap, so the drawn width matches
            // getWidth exactly.
            x += glyph.getRegionWidth();
        }
    }
}
