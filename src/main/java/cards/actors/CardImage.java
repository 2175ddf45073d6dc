/*
 * Card actor that draws its own region. A texture set over the card takes precedence; otherwise
 * the face is drawn. The overlay colour replaces the actor's colour. setTexture and setOverlay
 * only store values, which the next draw reads.
 */
package cards.actors;

import app.card.gfx.actor.Card;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A card drawn by its face, or by the texture set over it (a card back), tinted by an optional
 * overlay colour.
 */
public class CardImage extends Card {
    private final TextureRegion face;
    private TextureRegion texture;
    private Color overlay;

    public CardImage(cards.model.Card card, TextureRegion face) {
        super(card);
        this.face = face;
        setSize(132f, 159f);
    }

    /**
     * Null shows the face again.
     */
    public void setTexture(TextureRegion texture) {
        this.texture = texture;
    }

    public TextureRegion getTexture() {
        return texture;
    }

    /**
     * Null removes the tint.
     */
    public void setOverlay(Color overlay) {
        this.overlay = overlay;
    }

    public Color getOverlay() {
        return overlay;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color tint = overlay != null ? overlay : getColor();
        // Alpha is multiplied by parentAlpha so that a fading parent fades the card too. A set
        // overlay is used instead of the actor's colour, not mixed with it.
        batch.setColor(tint.r, tint.g, tint.b, tint.a * parentAlpha);
        batch.draw(texture != null ? texture : face, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation());
        // Resets the batch colour to white so that later draws in the same batch are not left
        // tinted.
        batch.setColor(Color.WHITE);
    }
}
