/*
 * Draws an 84×102 cover image with a marker that bounces forever above it, and carries a model
 * card reference for callers. The two images are held as fields rather than added as children, so
 * act forwards time to both, which is what runs the marker's bounce. draw then places both images
 * by a transform built from this actor's position, origin, rotation and scale, and restores the
 * batch transform afterwards. Hit testing uses a fixed local rectangle instead of the images.
 */
package app.card.layout;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.List;

public class CardCover extends Actor {

    int index = 0;

    private final Rectangle bounds;

    private final Image cardImage;
    private final Image markerImage;

    private cards.model.Card card;

    public CardCover(TextureRegion markerRegion, List<TextureRegion> cover) {

        markerImage = new Image(markerRegion);

        markerImage.setSize(27.6f, 18.6f);
        // The marker starts at y 115, above the 102-high card. Each cycle rises 34 to 149 in 0.2 s
        // and falls 34 back over 0.5 s, so the net move is zero and the marker never drifts.
        markerImage.setPosition(32f, 115f);

        cardImage = new Image(cover.get(0));

        cardImage.setPosition(0f, 0f);

        cardImage.setTouchable(Touchable.disabled);
        markerImage.setTouchable(Touchable.disabled);

        cardImage.setDrawable(new TextureRegionDrawable(cover.get(0)));

        bounds = new Rectangle(0, 0, 84f, 102f);

        setSize(84f, 102f);

        // Bounce the marker up and down forever
        markerImage.addAction(Actions.forever(Actions.sequence(
                Actions.moveBy(0, 34f, 0.2f),
                Actions.moveBy(0, -34f, 0.5f, Interpolation.bounceOut)
        )));

    }

    public void placeAt(Vector2 origin) {
        setPosition(origin.x, origin.y);
    }

    @Override
    public void setSize(float x, float y) {
        // The arguments are ignored, so any setSize call, including the one in the constructor,
        // leaves the actor at 84×102.
        super.setSize(84f, 102f);
    }

    public void setCard(cards.model.Card card) {
        this.card = card;
    }

    public cards.model.Card getCard() {
        return card;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The images have no parent or stage, so their actions only advance because time is passed
        // to them here.
        cardImage.act(delta);
        markerImage.act(delta);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {

        // The rectangle sits at (0,0), so x and y are local. The touchable argument is not
        // consulted, so this returns the cover even while it is set untouchable.
        if (bounds.contains(x, y)) {
            return this;
        }
        else {
            return null;
        }

    }

    /**
     * These matrices are shared by every CardCover and overwritten on each draw. Each draw
     * finishes with them before it returns.
     */
    private static final Matrix4 localTransform = new Matrix4();
    private static final Matrix4 savedTransform = new Matrix4();

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // The values are copied rather than the matrix kept, because the batch's own matrix is
        // overwritten by the setTransformMatrix call below.
        savedTransform.set(batch.getTransformMatrix().val);

        localTransform.idt();

        // Translating to position plus origin, rotating and scaling, then translating back by the
        // origin makes rotation and scale pivot on the origin. For example, with position (100,0)
        // and origin (42,51), the pivot is (142,51).
        localTransform.translate(getX() + getOriginX(), getY() + getOriginY(), 0);

        localTransform.rotate(0, 0, 1, getRotation());
        localTransform.scale(getScaleX(), getScaleY(), 1);

        localTransform.translate(-getOriginX(), -getOriginY(), 0);

        batch.setTransformMatrix(localTransform);

        cardImage.setSize(84f, 102f);

        // Draw card
        cardImage.draw(batch, parentAlpha);

        markerImage.draw(batch, parentAlpha);

        // Restoring the saved matrix keeps later siblings from being drawn with this card's
        // transform.
        batch.setTransformMatrix(savedTransform);

    }

}
