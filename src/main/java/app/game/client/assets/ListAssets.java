/*
 * A singleton whose two row regions stay null until setAtlas runs; setAtlas looks them up by name,
 * and TextureAtlas.findRegion returns null for a name the atlas lacks.
 */
package app.game.client.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Row backgrounds of the lists, assigned when AppAssets hands the in-game atlas over.
 */
public class ListAssets {
	private static final ListAssets instance = new ListAssets();

	public TextureRegion evenRowBackground;
	public TextureRegion oddRowBackground;

	public static ListAssets getInstance() {
		return instance;
	}

	public void setAtlas(TextureAtlas atlas) {
		evenRowBackground = atlas.findRegion("bg_row_even");
		oddRowBackground = atlas.findRegion("bg_row_odd");
	}
}
