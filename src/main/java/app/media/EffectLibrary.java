/*
 * A single shared instance maps table events to sound effect constants. Callers pick a field and
 * hand it to the effect player.
 */
package app.media;

import app.ui.assets.SoundEffect;

/**
 * The Mậu Binh table's sounds by what they mark.
 */
public class EffectLibrary {
    private static final EffectLibrary instance = new EffectLibrary();

    /**
     * The fields are final, so the mapping is fixed once the class is loaded.
     */
    public final SoundEffect dealEffect = SoundEffect.SOUND_DEAL_13;
    public final SoundEffect readyEffect = SoundEffect.SOUND_READY;
    public final SoundEffect resultEffect = SoundEffect.MAU_BINH;
    public final SoundEffect advanceEffect = SoundEffect.BINH_LUNG;
    public final SoundEffect roundWinEffect = SoundEffect.THANG_FINISH;
    public final SoundEffect roundLoseEffect = SoundEffect.THUA_FINISH;

    public static EffectLibrary getInstance() {
        return instance;
    }
}
