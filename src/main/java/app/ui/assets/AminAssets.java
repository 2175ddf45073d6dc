/*
 * Loads every SoundEffect through one shared instance in two steps. load queues each effect's path
 * on the AssetManager and keeps the manager; after the manager has finished loading,
 * onAssetsLoaded fetches every sound into an enum map.
 */
package app.ui.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

import java.util.EnumMap;
import java.util.Map;

/**
 * Queues the sound effects on the shared AssetManager and keeps them once it has loaded them.
 */
public class AminAssets {
	private static final AminAssets instance = new AminAssets();
	private final Map<SoundEffect, Sound> sounds = new EnumMap<>(SoundEffect.class);
	private AssetManager assets;

	public static AminAssets getInstance() {
		return instance;
	}

	public void load(AssetManager assets) {
		this.assets = assets;
		for (SoundEffect effect : SoundEffect.values()) {
			assets.load(effect.path, Sound.class);
		}
	}

	/**
	 * Must run after load, which sets the manager, and only once every sound has finished loading,
	 * or the manager's get throws.
	 */
	public void onAssetsLoaded() {
		for (SoundEffect effect : SoundEffect.values()) {
			sounds.put(effect, assets.get(effect.path, Sound.class));
		}
	}

	/**
	 * Null until onAssetsLoaded has run.
	 */
	public Sound getSound(SoundEffect effect) {
		return sounds.get(effect);
	}
}
