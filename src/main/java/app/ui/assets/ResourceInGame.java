/*
 * A single shared instance exposes four background regions as public fields that setAtlas fills in
 * by name.
 */
package app.ui.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Regions of the in-game atlas, assigned when AppAssets hands the atlas over.
 */
public class ResourceInGame {
	private static final ResourceInGame instance = new ResourceInGame();

	public TextureRegion textFieldBackground;
	public TextureRegion waitDayBackground;
	public TextureRegion bottomBarBackground;
	public TextureRegion supportChatBackground;

	public static ResourceInGame getInstance() {
		return instance;
	}

	public void setAtlas(TextureAtlas atlas) {
		// A name the atlas lacks leaves its field null, and every field stays null until this has
		// run.
		textFieldBackground = atlas.findRegion("bg_textfield");
		waitDayBackground = atlas.findRegion("bg_wait_day");
		bottomBarBackground = atlas.findRegion("bg_bottom_bar");
		supportChatBackground = atlas.findRegion("bg_support_chat");
	}
}
