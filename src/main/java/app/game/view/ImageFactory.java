package app.game.view;

import app.ui.assets.AppAssets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Makes the plain labels and images the screens share.
 */
public class ImageFactory {

    public static Label createLabel(AppAssets assets, String text) {
        return new Label(text, new Label.LabelStyle(assets.semiboldFont, Color.WHITE));
    }

    public static Image createImage(TextureRegion region) {
        return new Image(region);
    }
}
