package app.card.layout;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Shows the face image at 66×90, inset 3 units from the group's left edge, over a 78×40.5 frame.
 */
public class CardFrame extends Group {

    public CardFrame(TextureRegion frameRegion, TextureRegion faceRegion) {

        Image frame = new Image(frameRegion);
        Image face = new Image(faceRegion);

        frame.setSize(78f, 40.5f);
        face.setSize(66f, 90f);

        frame.setPosition(0f, 0f);
        face.setPosition(3f, 0f);

        addActor(frame);
        addActor(face);

    }

}
