/*
 * A Runnable that keeps the panel it belongs to; each run plays the dice-shake sound once through
 * the shared AminAssets instance.
 */
package app.dice.ui;

import app.ui.assets.AminAssets;
import app.ui.assets.SoundEffect;

/**
 * Runs a second before the bowl starts shaking: the shaking sound.
 */
class PreShakeRunnable implements Runnable {
    final SicBoPanel owner;

    PreShakeRunnable(SicBoPanel sicBoPanel) {
        this.owner = sicBoPanel;
    }

    @Override
    public void run() {
        AminAssets.getInstance().getSound(SoundEffect.SOUND_DICE_SHAKE).play();
    }
}
