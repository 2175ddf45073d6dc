/*
 * Looks up the AssetManager in the given context and passes its game atlas, found by path, to the
 * GameTextures singleton. The atlas must already be loaded, since AssetManager.get throws for an
 * asset it does not hold.
 */
package app.dice.ui;

import app.dice.client.assets.GameTextures;
import app.game.base.context.AppContext;
import app.ui.assets.AppAssets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Hands the loaded game atlas to GameTextures before the panel's first build.
 */
public class PanelInitializer {
    private final AppContext context;

    public PanelInitializer(AppContext context) {
        this.context = context;
    }

    public void init() {
        GameTextures.getInstance().setAtlas(context.get(AssetManager.class).get(AppAssets.gameAtlasPath, TextureAtlas.class));
    }
}
