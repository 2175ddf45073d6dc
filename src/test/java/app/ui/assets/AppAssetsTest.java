/*
 * Checks that the asset loader fills every public region, font and sound in three ordered steps.
 * The loading-screen textures and a font come first, then the queued assets are polled until done,
 * and only then are regions cut from them.
 */
package app.ui.assets;

import app.game.HeadlessGdx;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AppAssetsTest {

	@BeforeAll
	static void startGdx() {
		// A headless backend must exist before any AssetManager or texture is built; BeforeAll
		// starts it once for the whole class.
		HeadlessGdx.start();
	}

	@Test
	void threeStepsLoadEveryRegionFontAndSound() throws Exception {
		AppAssets assets = new AppAssets(new AssetManager());
		assets.loadTextures();
		assertNotNull(assets.bgTexture);
		assertNotNull(assets.loadingTexture);
		assertNotNull(assets.font15);

		assets.loadAll();
		// Right after queueing, progress stays below 1 because no asset has been processed yet.
		assertFalse(assets.getLoadProgress() >= 1f);
		long deadline = System.currentTimeMillis() + 10000;
		// isLoaded is polled in a busy loop that fails after ten seconds, so a stuck queue fails
		// the test instead of hanging it.
		while (!assets.isLoaded()) {
			assertTrue(System.currentTimeMillis() < deadline, "the queue never finished");
		}
		assertEquals(1f, assets.getLoadProgress());
		assets.loadRegions();

		// Reflection walks every public field, so a region added later is checked without touching
		// the test; lists are checked element by element.
		for (Field field : AppAssets.class.getFields()) {
			Object value = field.get(assets);
			if (field.getType() == TextureRegion.class) {
				assertNotNull(value, "region of " + field.getName());
			} else if (value instanceof List) {
				for (Object region : (List<?>) value) {
					assertNotNull(region, "a region of " + field.getName());
				}
			}
		}
		assertNotNull(assets.getHeavyFont());
		assertNotNull(assets.getButtonStyle().disabled);
		assertNotNull(ResourceInGame.getInstance().textFieldBackground);
		assertNotNull(Assets.getInstance().badgeRegion);
		for (SoundEffect effect : SoundEffect.values()) {
			assertNotNull(AminAssets.getInstance().getSound(effect), effect.name());
		}
	}
}
