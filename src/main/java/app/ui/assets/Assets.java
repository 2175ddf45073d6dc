/*
 * A single shared instance exposes eight named regions of one atlas as public fields that are
 * filled in by setAtlas.
 */
package app.ui.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Regions of the game atlas, assigned when AppAssets hands the atlas over.
 */
public class Assets {
	private static final Assets instance = new Assets();

	public TextureRegion tableRegion;
	public TextureRegion backgroundRegion;
	public TextureRegion frameRegion;
	public TextureRegion highlightRegion;
	public TextureRegion panelRegion;
	public TextureRegion buttonRegion;
	public TextureRegion iconRegion;
	public TextureRegion badgeRegion;

	public static Assets getInstance() {
		return instance;
	}

	/**
	 * Each region is looked up by name, and findRegion returns null for a name the atlas lacks,
	 * leaving that field null. Every field is null until the first call, and each call replaces
	 * all eight.
	 */
	public void setAtlas(TextureAtlas atlas) {
		tableRegion = atlas.findRegion("table");
		backgroundRegion = atlas.findRegion("background");
		frameRegion = atlas.findRegion("frame");
		highlightRegion = atlas.findRegion("highlight");
		panelRegion = atlas.findRegion("panel");
		buttonRegion = atlas.findRegion("button");
		iconRegion = atlas.findRegion("icon");
		badgeRegion = atlas.findRegion("badge");
	}
}
