/*
 * Draws a card actor as a back region, with the face region over it in the same rectangle, and an
 * optional 6×6 badge near the top centre. The whole card is drawn under a local transform built
 * from the actor's position, origin, rotation and scale, and the batch's previous transform is
 * restored afterwards.
 */
package app.card.layout;

import app.card.gfx.actor.Card;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.List;

public class CardFace extends Card {

    int index = 0;

    private TextureRegion backRegion;

    private TextureRegion faceRegion;

    private int badgeMode;

    private boolean hasBadge;

    private TextureRegion badgeRegion;

    public CardFace(cards.model.Card card, List<TextureRegion> region, TextureRegion badgeRegion, TextureRegion backRegion, boolean hasBadge) {

        super(card);

        this.hasBadge = hasBadge;
        this.backRegion = backRegion;
        this.badgeRegion = badgeRegion;

        // Only the first region is used, so the list must hold at least one entry.
        faceRegion = region.get(0);

        // The card starts at 132×159, and the badge position below follows whatever size is
        // current.
        setSize(132f, 159f);
        setTouchable(Touchable.enabled);

    }

    @Override
    public void setBadgeMode(int badgeMode) {
        this.badgeMode = badgeMode;
    }

    public boolean hasBadge() {
        return hasBadge;
    }

    /**
     * These scratch matrices are shared by all CardFace instances and reset on every draw.
     */
    private static final Matrix4 localTransform = new Matrix4();
    private static final Matrix4 savedTransform = new Matrix4();

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // The values are copied because setTransformMatrix below overwrites the batch's own
        // matrix.
        savedTransform.set(batch.getTransformMatrix().val);

        localTransform.idt();

        localTransform.translate(getX() + getOriginX(), getY() + getOriginY(), 0);

        localTransform.rotate(0, 0, 1, getRotation());
        localTransform.scale(getScaleX(), getScaleY(), 1);

        localTransform.translate(-getOriginX(), -getOriginY(), 0);

        batch.setTransformMatrix(localTransform);

        // Back
        batch.draw(backRegion, 0f, 0f, getWidth(), getHeight());

        // Card
        batch.draw(faceRegion, 0f, 0f, getWidth(), getHeight());

        // Badge, shifted left in mode 1
        if (hasBadge) {
            // At 132×159, mode 1 puts the badge at x 132/2 − 9 = 57 instead of 66. In both modes y
            // is 159 − 12 = 147, in local units.
            if (badgeMode == 1) {
                batch.draw(badgeRegion, getWidth() / 2f - 9f, getHeight() - 12f, 6f, 6f);
            } else {
                batch.draw(badgeRegion, getWidth() / 2f, getHeight() - 12f, 6f, 6f);
            }
        }

        // Without this restore, siblings drawn later would inherit this card's transform.
        batch.setTransformMatrix(savedTransform);

    }

}
