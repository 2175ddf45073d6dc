/*
 * A single shared instance keeps the atlas passed to setAtlas and replaces any earlier one.
 */
package app.ui.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Holds the menu atlas.
 */
public class GameState {
	private static final GameState instance = new GameState();
	private TextureAtlas atlas;

	public static GameState getInstance() {
		return instance;
	}

	public void setAtlas(TextureAtlas atlas) {
		this.atlas = atlas;
	}
}
