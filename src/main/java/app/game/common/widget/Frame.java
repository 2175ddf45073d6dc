/*
 * A 110 by 100 group of three actors added in draw order: the frame image at the back, then the
 * name label and a gold-colored amount label. setPlayer only replaces the two texts, and
 * setTurnActive tints the frame image gold or back to white without touching the labels.
 */
package app.game.common.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A seat's player: the frame with the name and gold, lit while it is the seat's turn.
 */
public class Frame extends Group {
    private final Image frame;
    private final Label name;
    private final Label gold;

    public Frame(TextureRegion region, Label.LabelStyle style) {
        frame = new Image(region);
        frame.setSize(110, 100);
        name = new Label("", style);
        // The gold label takes the font of the given style but not its color.
        gold = new Label("", new Label.LabelStyle(style.font, Color.GOLD));
        name.setPosition(6, 30);
        gold.setPosition(6, 8);
        addActor(frame);
        addActor(name);
        addActor(gold);
        setSize(110, 100);
    }

    public void setPlayer(String name, String gold) {
        this.name.setText(name);
        this.gold.setText(gold);
    }

    public void setTurnActive(boolean active) {
        frame.setColor(active ? Color.GOLD : Color.WHITE);
    }
}
