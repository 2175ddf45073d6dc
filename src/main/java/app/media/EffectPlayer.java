/*
 * A single shared instance that looks up an effect's loaded sound in the asset singleton and plays
 * it once on each call.
 */
package app.media;

import app.ui.assets.AminAssets;
import app.ui.assets.SoundEffect;

/**
 * Plays the loaded sound of an effect.
 */
public class EffectPlayer {
    private static final EffectPlayer instance = new EffectPlayer();

    public static EffectPlayer getInstance() {
        return instance;
    }

    public void play(SoundEffect effect) {
        AminAssets.getInstance().getSound(effect).play();
    }
}
