/*
 * Draws a card actor as a single face region with a 6×6 badge near its top centre, always drawn
 * and shifted left in badge mode 1. Drawing happens under a transform from the actor's position,
 * origin, rotation and scale, and the batch's previous transform is restored afterwards.
 */
package app.card.layout;

import app.card.gfx.actor.Card;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;

public class CardView extends Card {

    int index = 0;

    private TextureRegion faceRegion;

    private int badgeMode;

    private TextureRegion badgeRegion;

    public CardView(cards.model.Card card, TextureRegion badgeRegion, TextureRegion faceRegion) {

        super(card);

        this.faceRegion = faceRegion;
        this.badgeRegion = badgeRegion;

        // The badge is placed from the current width and height, so at 132×159 it sits at y 147.
        setSize(132f, 159f);

    }

    @Override
    public void setBadgeMode(int badgeMode) {
        this.badgeMode = badgeMode;
    }

    /**
     * These matrices are shared by all CardView instances and reset on every draw.
     */
    private static final Matrix4 localTransform = new Matrix4();
    private static final Matrix4 savedTransform = new Matrix4();

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // The values are copied because the batch's own matrix is overwritten by
        // setTransformMatrix below.
        savedTransform.set(batch.getTransformMatrix().val);

        localTransform.idt();

        localTransform.translate(getX() + getOriginX(), getY() + getOriginY(), 0);

        localTransform.rotate(0, 0, 1, getRotation());
        localTransform.scale(getScaleX(), getScaleY(), 1);

        localTransform.translate(-getOriginX(), -getOriginY(), 0);

        batch.setTransformMatrix(localTransform);

        // Card
        batch.draw(faceRegion, 0f, 0f, getWidth(), getHeight());

        // Badge, shifted left in mode 1
        if (badgeMode == 1) {
            // In mode 1 at width 132, the badge's x is 66 − 9 = 57. Any other mode uses 66.
            batch.draw(badgeRegion, getWidth() / 2f - 9f, getHeight() - 12f, 6f, 6f);
        }
        else {
            batch.draw(badgeRegion, getWidth() / 2f, getHeight() - 12f, 6f, 6f);
        }

        // Restoring the matrix keeps later siblings from inheriting this card's transform.
        batch.setTransformMatrix(savedTransform);

    }

}
