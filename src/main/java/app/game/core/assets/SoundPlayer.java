/*
 * A singleton that loads the lobby music once, on first request, and keeps it, while each of the
 * three effect sounds is fetched from the shared AminAssets every time it plays.
 */
package app.game.core.assets;

import app.ui.assets.AminAssets;
import app.ui.assets.SoundEffect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

/**
 * Plays the lobby's music and its notice sounds.
 */
public class SoundPlayer {
    private static final String LOBBY_MUSIC = "amthanh/nhac_nen.mp3";
    private static final SoundPlayer instance = new SoundPlayer();
    private Music lobbyMusic;

    public static SoundPlayer getInstance() {
        return instance;
    }

    /**
     * Starts the looping music unless it already plays.
     */
    public void playLobbyMusic() {
        // The Music is created once and reused, so repeated calls neither reload the file nor
        // restart a track that is already playing; a paused or stopped track starts playing again.
        if (lobbyMusic == null) {
            lobbyMusic = Gdx.audio.newMusic(Gdx.files.internal(LOBBY_MUSIC));
            lobbyMusic.setLooping(true);
        }
        if (!lobbyMusic.isPlaying()) {
            lobbyMusic.play();
        }
    }

    public void playNotify() {
        AminAssets.getInstance().getSound(SoundEffect.SOUND_CHAT).play();
    }

    public void playAlert() {
        AminAssets.getInstance().getSound(SoundEffect.SOUND_POPUP_SCREEN).play();
    }

    public void playCoins() {
        AminAssets.getInstance().getSound(SoundEffect.SOUND_KOIN_OUT).play();
    }
}
