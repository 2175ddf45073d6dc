/*
 * A full-stage table with a translucent background and the centred loading image. show puts it on
 * top with a timeout, and hide takes it off early.
 */
package app.game.core.ui.overlay;

import app.ui.assets.AppAssets;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Dims the stage and shows the loading image while a request is under way.
 */
public class LoadingOverlay extends Table {
    private final Stage stage;

    public LoadingOverlay(Stage stage, AppAssets assets) {
        this.stage = stage;
        setFillParent(true);
        setBackground(assets.getTransparentPatch());
        add(new Image(assets.loadingTexture));
    }

    /**
     * Hides itself after the given seconds if no answer hid it before.
     */
    public void show(int seconds) {
        stage.addActor(this);
        // Clearing first restarts the timer, so calling show(5) twice keeps the overlay up for
        // five seconds from the second call.
        clearActions();
        addAction(Actions.delay(seconds, Actions.removeActor()));
    }

    public void hide() {
        clearActions();
        remove();
    }
}
