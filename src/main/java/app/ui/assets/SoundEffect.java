/*
 * Enumerates the app's sound effects, each bound to an audio file path and to Sound.class as its
 * asset type, so code can refer to a sound by constant instead of by path.
 */
package app.ui.assets;

import com.badlogic.gdx.audio.Sound;

public enum SoundEffect {
	SOUND_DICE_SHAKE("amthanh/12.mp3", Sound.class),
	SOUND_CHIP("amthanh/9.mp3", Sound.class),
	SOUND_PICK_CARD("amthanh/18.mp3", Sound.class),
	SOUND_REVEAL_CARD("amthanh/17.mp3", Sound.class),
	SOUND_TAKEN_CARD("amthanh/1.mp3", Sound.class),
	SOUND_BLIND_CHANGED("amthanh/4.mp3", Sound.class),
	SOUND_CARD_FLIP("amthanh/5.mp3", Sound.class),
	SOUND_READY("amthanh/20.mp3", Sound.class),
	SOUND_CHANGE_SCREEN("amthanh/6.mp3", Sound.class),

	SOUND_POPUP_SCREEN("amthanh/19.mp3", Sound.class),
	SOUND_CHAT("amthanh/7.mp3", Sound.class),
	SOUND_THROW_CARD("amthanh/10.mp3", Sound.class),
	SOUND_DEAL_CARD("amthanh/11.mp3", Sound.class),
	SOUND_KOIN_OUT("amthanh/15.mp3", Sound.class),
	SOUND_REVEAL_PHOM("amthanh/14.mp3", Sound.class),
	SOUND_SEND_PHOM("amthanh/13.mp3", Sound.class),
	SOUND_DEAL_3("amthanh/22.mp3", Sound.class),
	SOUND_DEAL_10("amthanh/23.mp3", Sound.class),
	SOUND_DEAL_13("amthanh/24.mp3", Sound.class),

	SOUND_WIN("amthanh/29.mp3", Sound.class),
	/**
	 * Shares its file with SOUND_CHIP, so both constants play the same audio and map to one asset
	 * key in any manager keyed by path.
	 */
	SOUND_CLOCK("amthanh/9.mp3", Sound.class),
	THUA_SO_CHI("amthanh/28.mp3", Sound.class),
	THANG_SO_CHI("amthanh/26.mp3", Sound.class),
	BAT_SAP_NAY("amthanh/2.mp3", Sound.class),
	BINH_LUNG("amthanh/3.mp3", Sound.class),
	MAU_BINH("amthanh/16.mp3", Sound.class),
	SAP_ROI("amthanh/21.mp3", Sound.class),
	THUA_FINISH("amthanh/27.mp3", Sound.class),
	THANG_FINISH("amthanh/25.mp3", Sound.class),

	CULU("amthanh/30.mp3", Sound.class),
	CULU_HAICHI("amthanh/31.mp3", Sound.class),
	DOI("amthanh/32.mp3", Sound.class),
	MAUTHAU("amthanh/33.mp3", Sound.class),
	SAMCHI("amthanh/34.mp3", Sound.class),
	SANH("amthanh/35.mp3", Sound.class),
	THU("amthanh/36.mp3", Sound.class),
	THUNG("amthanh/37.mp3", Sound.class),
	THUNG_PHA_SANH("amthanh/38.mp3", Sound.class),
	TU_QUY("amthanh/39.mp3", Sound.class);
	/**
	 * The public path is the string to pass when loading or fetching the sound.
	 */
	public final String path;
	private final Class soundClass;

	/**
	 * Every constant passes Sound.class, so soundClass holds the same value for all of them.
	 */
	SoundEffect(String path, Class soundClass) {
		this.path = path;
		this.soundClass = soundClass;

	}
}
