/*
 * Draws one texture region tinted by the actor's colour and the parent's alpha, so lowering the
 * actor's alpha fades the image. While drawing, it swaps the batch transform for identity so that
 * x and y are read in stage coordinates, then puts the old transform back.
 */
package app.core.effects.card;

import app.card.gfx.actor.Card;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * What stands in a card's place while it fades away: the region at the card's place, drawn as the
 * card actors draw, at its own position whatever group holds it.
 */
public class FadingCardImage extends Actor {
    /**
     * Never modified, so it stays the identity matrix.
     */
    private static final Matrix4 identity = new Matrix4();
    /**
     * A static scratch matrix shared by every instance; each draw fills it and restores the batch
     * from it before returning.
     */
    private static final Matrix4 savedTransform = new Matrix4();
    private final TextureRegion region;

    public FadingCardImage(Card card, TextureRegion region) {
        this.region = region;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        savedTransform.set(batch.getTransformMatrix());
        batch.setTransformMatrix(identity);
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(region, getX(), getY(), getWidth(), getHeight());
        // Resets the tint so that later draws on the batch are neither tinted nor faded.
        batch.setColor(Color.WHITE);
        batch.setTransformMatrix(savedTransform);
    }
}
