/*
 * A single shared instance keeps the atlas passed to setAtlas and replaces whatever it held
 * before.
 */
package app.ui.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Holds the animation atlas.
 */
public class AnimationSprites {
	private static final AnimationSprites instance = new AnimationSprites();
	private TextureAtlas atlas;

	public static AnimationSprites getInstance() {
		return instance;
	}

	public void setAtlas(TextureAtlas atlas) {
		this.atlas = atlas;
	}
}
