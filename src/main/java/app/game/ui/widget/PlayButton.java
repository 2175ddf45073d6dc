/*
 * An image made from the create-table icon in the assets, with no listener of its own.
 */
package app.game.ui.widget;

import app.ui.assets.AppAssets;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The lobby's "create table" button.
 */
public class PlayButton extends Image {

    public PlayButton(AppAssets assets) {
        super(assets.createTableIcon);
    }
}
