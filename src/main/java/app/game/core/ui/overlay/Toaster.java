/*
 * Builds a new label table for each note, places it centred 20 pixels below the top of the stage
 * and removes it after its seconds. Notes shown together overlap at the same spot.
 */
package app.game.core.ui.overlay;

import app.ui.assets.AppAssets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Short notes at the top of the stage that go away by themselves.
 */
public class Toaster {
    private static final int DEFAULT_SECONDS = 2;
    private final Stage stage;
    private final AppAssets assets;

    public Toaster(Stage stage, AppAssets assets) {
        this.stage = stage;
        this.assets = assets;
    }

    public void showDefault(String text) {
        show(text, DEFAULT_SECONDS);
    }

    public void show(String text, int seconds) {
        Table toast = new Table();
        toast.setBackground(new TextureRegionDrawable(assets.messageBg));
        toast.add(new Label(text, new Label.LabelStyle(assets.heavyFontBase, Color.WHITE))).pad(15, 30, 15, 30);
        // Packing first sizes the table, which the centring needs. For a 1280 by 720 stage and a
        // 300 by 60 toast, it lands at x 490, y 640.
        toast.pack();
        toast.setPosition((stage.getWidth() - toast.getWidth()) / 2, stage.getHeight() - toast.getHeight() - 20);
        toast.addAction(Actions.delay(seconds, Actions.removeActor()));
        stage.addActor(toast);
    }
}
