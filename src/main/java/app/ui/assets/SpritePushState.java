/*
 * A single shared instance keeps the atlas passed to setAtlas and replaces whatever it held
 * before.
 */
package app.ui.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Holds the atlas of the table states.
 */
public class SpritePushState {
	private static final SpritePushState instance = new SpritePushState();
	private TextureAtlas atlas;

	public static SpritePushState getInstance() {
		return instance;
	}

	public void setAtlas(TextureAtlas atlas) {
		this.atlas = atlas;
	}
}
