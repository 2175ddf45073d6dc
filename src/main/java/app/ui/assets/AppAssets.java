/*
 * Loads the app's images, fonts and texture atlases through a caller-supplied libGDX AssetManager
 * in three steps, then exposes them as public fields, getters and ready-made scene2d styles.
 * First, loadTextures blocks until the background, logo, loading image and 15-size font are ready.
 * Next, loadAll only queues every atlas and the remaining fonts. The caller then polls isLoaded,
 * reading getLoadProgress, until it returns true, and only then calls loadRegions. loadRegions
 * takes the loaded atlases from the manager, hands them to several singleton holders, looks up
 * each named region and builds the button, text field and dialog styles.
 */
package app.ui.assets;

import app.game.client.assets.ListAssets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import app.ui.DialogStyle;
import app.ui.PaddingConfig;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.List;

public class AppAssets {
	/**
	 * Each path is the key the AssetManager stores the asset under, so load and get must use the
	 * same string; both sides here read the same field to keep them matched.
	 */
	public static String menuAtlasPath = "hinhanh/cm.txt";
	public static String gameAtlasPath = "hinhanh/sg.txt";
	public static String ingameAtlasPath = "hinhanh/ig.txt";
	public static String cardAtlasPath = "hinhanh/c.txt";
	public static String stateAtlasPath = "hinhanh/st.txt";
	public static String chipsAtlasPath = "hinhanh/chips.txt";
	public static String rankAtlasPath = "hinhanh/rank.txt";
	public static String animationAtlasPath = "hinhanh/ani.txt";

	/**
	 * The font paths stay private, so other code reaches the fonts only through the BitmapFont
	 * fields that loadRegions fills.
	 */
	private static String heavy18FontPath = "phongchu/sf_18_heavy.fnt";
	private static String titleFontPath = "phongchu/sf_title.fnt";
	private static String font30Path = "phongchu/sf_30.fnt";
	private static String font18Path = "phongchu/sf_18.fnt";
	private static String font15Path = "phongchu/sf_15.fnt";
	private static String semibold18FontPath = "phongchu/sf_18_semibold.fnt";

	public static String bgImagePath = "hinhanh/bg.png";
	private static String logoPath = "hinhanh/logo.png";
	private static String loadingPath = "hinhanh/loading.png";

	/**
	 * menuAtlas is null until loadRegions runs, and most getters below dereference it, so calling
	 * them earlier throws a NullPointerException.
	 */
	public TextureAtlas menuAtlas;

	public TextureAtlas gameAtlas;

	public TextureAtlas cardAtlas;

	public TextureRegion cardBack;

	public TextureRegion facebookIcon;
	public TextureRegion googleIcon;
	public TextureRegion titlePopup;

	public TextureRegion transparentBg;

	public TextureRegion closeIcon;

	public TextureRegion bottomBg;
	public TextureRegion topBg;

	public TextureRegion settingIcon;

	public TextureRegion supportIcon;

	public TextureRegion goldTransferIcon;

	public TextureRegion thuIcon;
	public TextureRegion backButtonIcon;
	public TextureRegion topIcon;
	public TextureRegion quaIcon;
	public TextureRegion luatChoiIcon;
	/**
	 * loadRegions fills this from regions "l" with indices 1 to 8, so list position i holds index
	 * i + 1; the other icon lists follow the same offset.
	 */
	public List<TextureRegion> digitIcons;
	public List<TextureRegion> goldIcons;
	public TextureRegion titleIcon;

	public TextureRegion bottomBarLine;
	public TextureRegion networkSelectIcon;
	public TextureRegion headerTile;

	public TextureRegion lineIcon;
	public TextureRegion horizontalLine;
	public TextureRegion lineIconAlt;
	public TextureRegion messageBg;
	public TextureRegion star3Icon;
	public TextureRegion star2Icon;
	public TextureRegion star1Icon;
	public TextureRegion dailyActive;
	public TextureRegion dailyNormal;
	public TextureRegion coinIcon;
	public TextureRegion coinTopIcon;
	public TextureRegion transferIcon;
	public TextureRegion coinBg;
	public TextureRegion userName;
	public TextureRegion coinBgAlt;
	public TextureRegion tlmnTitle;
	public TextureRegion bacayTitle;
	public TextureRegion xocdiaTitle;
	public TextureRegion maubinhTitle;
	public TextureRegion tldlTitle;
	public TextureRegion samTitle;
	public TextureRegion liengTitle;

	public List<TextureRegion> waitDayIcons;

	public List<TextureRegion> batSauIcons;
	public TextureRegion hotlineIcon;
	public TextureRegion notifyIcon;
	public TextureRegion newIcon;
	public TextureRegion seenIcon;
	public TextureRegion  deleteMessageIcon;
	public TextureRegion logoutIcon;
	public TextureRegion settingsIcon;
	public TextureRegion soundOffIcon;
	public TextureRegion soundOnIcon;
	public TextureRegion topIconAlt;
	public TextureRegion rankIcon;
	public TextureRegion vipIcon;
	public TextureRegion gameListBackground;
	public TextureRegion supportBottomIcon;
	public TextureRegion supportCallIcon;
	public TextureRegion supportChatIcon;
	public TextureRegion bottomBarLineSmall;
	public TextureRegion dailyTitleBg;
	public TextureRegion transferButton;

	public TextureRegion titleBg;

	public TextureRegion runningTextBg;

	public TextureRegion eventIcon;

	public TextureRegion jackpotIcon;

	public TextureRegion goldJackpotIcon;
	public TextureRegion jackpotLight;
	public TextureRegion bbIcon;

	public TextureRegion depositBg;
	public TextureRegion exchangeButton;
	public TextureRegion sms10kButton;
	public TextureRegion arrowIcon;
	public TextureRegion mobiIcon;
	public TextureRegion viIcon;
	public TextureRegion viettelIcon;
	public TextureRegion canhIcon;
	public TextureRegion doIcon;
	public TextureRegion vangIcon;
	public TextureRegion createTableIcon;
	public TextureRegion xhIcon1;
	public TextureRegion xhIcon2;

	public TextureRegion xhIcon3;
	public TextureRegion veXiuIcon;
	public TextureRegion veTaiIcon;
	public TextureRegion bgIconTx;

	public TextureRegion taixiuIcon;

	public TextureRegion phomTitle;
	/**
	 * Every font load passes this one parameter so all fonts get linear filtering. It is created
	 * only in loadTextures, so loadAll must run after it; otherwise the fonts are queued with a
	 * null parameter.
	 */
	private BitmapFontParameter fontParameter;

	public DialogStyle dialogStyle;
	public TextButtonStyle buttonStyleSecondary;
	public TextButtonStyle buttonStyle;
	public TextField.TextFieldStyle textFieldStyle;
	private TextField.TextFieldStyle textFieldStyleGray;
	public TextButtonStyle buttonStyleAlt;
	public DialogStyle dialogStyleAlt;
	/**
	 * This class only queues, polls and reads assets through this manager; the caller passes it in
	 * through the constructor.
	 */
	private final AssetManager assets;
	public List<TextureRegion> exchangeIcons;
	public List<TextureRegion> depositIcons;
	public TextureRegion dailyLine1;
	public TextureRegion dailyLine2;
	public TextureRegion dailyFacebookIcon;
	/**
	 * font
	 */
	private BitmapFont heavyFont;
	public BitmapFont titleFont;
	public BitmapFont font30;
	/**
	 * Read from the same path as heavyFont, and AssetManager.get returns the one loaded instance
	 * for a path, so both fields hold the same BitmapFont.
	 */
	public BitmapFont heavyFontBase;
	public BitmapFont semiboldFont;
	public BitmapFont font15;
	public BitmapFont regularFont;
	/**
	 * texture
	 */
	public Texture bgTexture;
	public Texture logoTexture;
	public Texture loadingTexture;

	/**
	 * Khởi tạo AppAssets với AssetManager
	 */
	public AppAssets(AssetManager assets) {
		this.assets = assets;
	}

	/**
	 * Tiếp tục load và kiểm tra xem toàn bộ assets đã load xong chưa
	 *
	 * @return true nếu tất cả assets đã sẵn sàng
	 */
	public boolean isLoaded() {
		// Each call lets the manager do one slice of its queued work and returns true only once
		// the queue is empty. Call it every frame after loadAll until it returns true.
		return assets.update();
	}

	/**
	 * Lấy phần trăm load assets (0.0 - 1.0)
	 */
	public float getLoadProgress() {
		// Covers everything queued so far, so after loadAll it also counts the atlases and fonts
		// that loadAll added.
		return assets.getProgress();
	}

	/**
	 * Bước 1: Load textures cơ bản (background, logo, loading) và font 15, chờ load xong
	 */
	public void loadTextures() {
		// These three textures and font15 are loaded before the main queue so that something can
		// be drawn while the rest loads.
		assets.load(bgImagePath, Texture.class);
		assets.load(logoPath, Texture.class);
		assets.load(loadingPath, Texture.class);

		// Linear min and mag filtering smooths glyph edges when text is drawn scaled up or down.
		fontParameter = new BitmapFontParameter();
		fontParameter.minFilter = TextureFilter.Linear;
		fontParameter.magFilter = TextureFilter.Linear;

		assets.load(font15Path, BitmapFont.class, fontParameter);
		// finishLoading blocks the calling thread until every queued asset is done, so the get
		// calls below find their assets loaded.
		assets.finishLoading();

		bgTexture = assets.get(bgImagePath, Texture.class);
		logoTexture = assets.get(logoPath, Texture.class);
		loadingTexture = assets.get(loadingPath, Texture.class);
		// Assigned again from the same path in loadRegions.
		font15 = assets.get(font15Path, BitmapFont.class);
	}

	/**
	 * Bước 2: Đưa atlas và font vào hàng đợi load của AssetManager
	 */
	public void loadAll() {
		// Only queues work and returns at once; none of these assets can be read until isLoaded
		// has returned true.
		assets.load(menuAtlasPath, TextureAtlas.class);
		assets.load(gameAtlasPath, TextureAtlas.class);
		assets.load(ingameAtlasPath, TextureAtlas.class);
		assets.load(cardAtlasPath, TextureAtlas.class);
		assets.load(chipsAtlasPath, TextureAtlas.class);
		assets.load(rankAtlasPath, TextureAtlas.class);
		assets.load(animationAtlasPath, TextureAtlas.class);
		assets.load(stateAtlasPath, TextureAtlas.class);
		// AminAssets receives the same manager here and has onAssetsLoaded called at the end of
		// loadRegions, so its work is bracketed by these two steps.
		AminAssets.getInstance().load(assets);

		assets.load(heavy18FontPath, BitmapFont.class, fontParameter);
		assets.load(titleFontPath, BitmapFont.class, fontParameter);
		assets.load(font30Path, BitmapFont.class, fontParameter);
		assets.load(font18Path, BitmapFont.class, fontParameter);
		assets.load(semibold18FontPath, BitmapFont.class, fontParameter);
		assets.load(font15Path, BitmapFont.class, fontParameter);
	}

	/**
	 * Truy cập card atlas
	 */
	public TextureAtlas getCardAtlas() {
		// Returns null until loadRegions has run.
		return cardAtlas;
	}

	/**
	 * Bước 3: Gọi sau khi load xong để lấy TextureRegion.
	 * Gán singleton và tạo skin styles (ButtonStyle, DialogStyle, TextFieldStyle).
	 */
	public void loadRegions() {
		// AssetManager.get throws for an asset that has not finished loading, so this method must
		// run only after isLoaded has returned true.
		menuAtlas = assets.get(menuAtlasPath, TextureAtlas.class);
		/**
		 * Atlas
		 */
		GameState.getInstance().setAtlas(menuAtlas);
		/**
		 * atlas game
		 */
		gameAtlas = assets.get(gameAtlasPath, TextureAtlas.class);
		cardAtlas = assets.get(cardAtlasPath, TextureAtlas.class);
		cardBack = cardAtlas.findRegion("back");
		// The game atlas goes to Assets; getTableRegion and the other Assets-backed getters below
		// read their regions back from that instance.
		Assets.getInstance().setAtlas(gameAtlas);
		SpritePushState.getInstance().setAtlas(assets.get(stateAtlasPath, TextureAtlas.class));

		// The in-game atlas is fetched twice by the same path, so ResourceInGame and ListAssets
		// receive one shared TextureAtlas. This call must also come before textFieldStyleGray is
		// built, since that style reads from ResourceInGame.
		ResourceInGame.getInstance().setAtlas(assets.get(ingameAtlasPath, TextureAtlas.class));
		ListAssets.getInstance().setAtlas(assets.get(ingameAtlasPath, TextureAtlas.class));
		/**
		 * atlas animation
		 */
		AnimationSprites.getInstance().setAtlas(assets.get(animationAtlasPath, TextureAtlas.class));

		/**
		 * font
		 */
		heavyFont = assets.get(heavy18FontPath, BitmapFont.class);
		font30 = assets.get(font30Path, BitmapFont.class);
		heavyFontBase = assets.get(heavy18FontPath, BitmapFont.class);
		titleFont = assets.get(titleFontPath, BitmapFont.class);
		semiboldFont = assets.get(semibold18FontPath, BitmapFont.class);
		regularFont = assets.get(font18Path, BitmapFont.class);
		font15 = assets.get(font15Path, BitmapFont.class);

		// findRegion returns null when the atlas has no region of that name, so a missing name
		// shows up later as a null field, not as an error here.
		facebookIcon = menuAtlas.findRegion("facebook");
		googleIcon = menuAtlas.findRegion("google");
		titlePopup = menuAtlas.findRegion("title_popup");
		transparentBg = menuAtlas.findRegion("bg_tran");
		closeIcon = menuAtlas.findRegion("close_icon");
		supportBottomIcon = menuAtlas.findRegion("hotro_bottom");
		supportCallIcon = menuAtlas.findRegion("hotro_goidien");
		supportChatIcon = menuAtlas.findRegion("hotro_chat");
		star3Icon = menuAtlas.findRegion("star3");
		star2Icon = menuAtlas.findRegion("star2");
		star1Icon = menuAtlas.findRegion("star1");
		dailyActive = menuAtlas.findRegion("daily_active");
		dailyNormal = menuAtlas.findRegion("daily_nomal");
		bottomBg = menuAtlas.findRegion("bg_bottom");
		topBg = menuAtlas.findRegion("bg_top");
		runningTextBg = menuAtlas.findRegion("bg_chuchay");
		titleIcon = menuAtlas.findRegion("title");
		networkSelectIcon = menuAtlas.findRegion("chon_nha_mang");
		lineIcon = menuAtlas.findRegion("line");
		horizontalLine = menuAtlas.findRegion("line_ngang");
		lineIconAlt = menuAtlas.findRegion("line");
		supportIcon = menuAtlas.findRegion("hotro_icon");
		goldTransferIcon = menuAtlas.findRegion("chuyenvang_icon");
		thuIcon = menuAtlas.findRegion("thu_icon");
		quaIcon = menuAtlas.findRegion("qua_icon");
		luatChoiIcon = menuAtlas.findRegion("luatchoi_icon");
		backButtonIcon = menuAtlas.findRegion("back_button");
		settingIcon = menuAtlas.findRegion("setting_icon");
		bottomBarLine = menuAtlas.findRegion("line_botom_bar");
		topIcon = menuAtlas.findRegion("top_icon");
		messageBg = menuAtlas.findRegion("bg_message");

		bbIcon = menuAtlas.findRegion("bb");
		createTableIcon = menuAtlas.findRegion("tao_ban");
		// findRegion with an index matches only the region packed with that number, here 1, 2 and
		// 3.
		xhIcon1 = menuAtlas.findRegion("xh", 1);
		xhIcon2 = menuAtlas.findRegion("xh", 2);
		xhIcon3 = menuAtlas.findRegion("xh", 3);
		hotlineIcon = menuAtlas.findRegion("hotline");
		veXiuIcon = menuAtlas.findRegion("ve_xiu");
		veTaiIcon = menuAtlas.findRegion("ve_tai");
		bgIconTx = menuAtlas.findRegion("bg_icontx");
		taixiuIcon = menuAtlas.findRegion("taixiu");
		phomTitle = menuAtlas.findRegion("phom_title");
		tlmnTitle = menuAtlas.findRegion("tlmn_title");
		bacayTitle = menuAtlas.findRegion("bacay_title");
		xocdiaTitle = menuAtlas.findRegion("xocdia_title");
		maubinhTitle = menuAtlas.findRegion("maubinh_title");
		tldlTitle = menuAtlas.findRegion("tldl_title");
		samTitle = menuAtlas.findRegion("sam_title");
		liengTitle = menuAtlas.findRegion("lieng_title");
		headerTile = menuAtlas.findRegion("header_tile");
		depositBg = menuAtlas.findRegion("bg_goinap");
		exchangeButton = menuAtlas.findRegion("doi_xu_button");
		sms10kButton = menuAtlas.findRegion("sms10k_button");
		arrowIcon = menuAtlas.findRegion("arrow");
		mobiIcon = menuAtlas.findRegion("mobi_icon");
		viIcon = menuAtlas.findRegion("vi_icon");
		viettelIcon = menuAtlas.findRegion("viettel_icon");
		canhIcon = menuAtlas.findRegion("canh_icon");
		doIcon = menuAtlas.findRegion("do_icon");
		vangIcon = menuAtlas.findRegion("vang_icon");

		digitIcons = new ArrayList<TextureRegion>(9);
		// The upper bound is exclusive, so i runs from 1 to 8 and adds eight regions.
		for (int i = 1; i < 9; i++) {
			digitIcons.add(menuAtlas.findRegion("l", i));
		}

		goldIcons = new ArrayList<TextureRegion>(4);
		// i runs from 1 to 4, adding four regions.
		for (int i = 1; i < 5; i++) {
			goldIcons.add(menuAtlas.findRegion("vang", i));
		}

		exchangeIcons = new ArrayList<TextureRegion>(5);
		// i runs from 1 to 5, adding five regions.
		for (int i = 1; i < 6; i++) {
			exchangeIcons.add(menuAtlas.findRegion("doi", i));
		}

		depositIcons = new ArrayList<TextureRegion>(10);
		// i runs from 1 to 10, adding ten regions.
		for (int i = 1; i < 11; i++) {
			depositIcons.add(menuAtlas.findRegion("nap", i));
		}

		waitDayIcons = new ArrayList<TextureRegion>(2);
		// i runs from 1 to 2, adding two regions.
		for (int i = 1; i < 3; i++) {
			waitDayIcons.add(menuAtlas.findRegion("choingay", i));
		}

		batSauIcons = new ArrayList<TextureRegion>(15);
		// i runs from 1 to 13, so the list ends with 13 regions.
		for (int i = 1; i < 14; i++) {
			batSauIcons.add(menuAtlas.findRegion("batsau", i));
		}

		dailyTitleBg = menuAtlas.findRegion("bg_title_daily");
		transferButton = menuAtlas.findRegion("chuyenkhoan_button");
		dailyLine1 = menuAtlas.findRegion("line1_daily");
		dailyLine2 = menuAtlas.findRegion("line2_daily");
		dailyFacebookIcon = menuAtlas.findRegion("icon_facebook_daily");
		coinTopIcon = menuAtlas.findRegion("coin_top");
		transferIcon = menuAtlas.findRegion("chuyentien_icon");
		coinIcon = menuAtlas.findRegion("xu");
		coinBg = menuAtlas.findRegion("bgcoin");
		userName = menuAtlas.findRegion("ten_user");
		titleBg = menuAtlas.findRegion("bg_title");
		coinBgAlt = menuAtlas.findRegion("bgcoin");

		eventIcon = menuAtlas.findRegion("event");
		jackpotIcon = menuAtlas.findRegion("no_hu");
		bottomBarLineSmall = menuAtlas.findRegion("line_botom_bar");
		goldJackpotIcon = menuAtlas.findRegion("hu_vang");
		jackpotLight = menuAtlas.findRegion("light_hu");
		notifyIcon = menuAtlas.findRegion("thongbao_icon");
		newIcon = menuAtlas.findRegion("new_icon");
		seenIcon = menuAtlas.findRegion("daxem_icon");
		deleteMessageIcon = menuAtlas.findRegion("xoathu_icon");
		logoutIcon = menuAtlas.findRegion("dangxuat_icon");
		settingsIcon = menuAtlas.findRegion("caidat_icon");
		soundOffIcon = menuAtlas.findRegion("sound_off");
		soundOnIcon = menuAtlas.findRegion("sound_on");
		topIconAlt = menuAtlas.findRegion("top_icon");
		rankIcon = menuAtlas.findRegion("xephang_icon");
		vipIcon = menuAtlas.findRegion("vip_icon");
		gameListBackground = menuAtlas.findRegion("bg_game_list");

		/**
		 * button style
		 */
		AtlasRegion buttonRegion = menuAtlas.findRegion("button", 2);
		// The NinePatch keeps 80 px on the left, 80 px on the right, 40 px at the top and 58 px at
		// the bottom fixed, and stretches only the centre. A button drawn 300 px wide therefore
		// stretches a 140 px centre band. The disabled patch uses the same splits so both states
		// line up.
		buttonStyle = new TextButtonStyle();
		buttonStyle.font = heavyFont;
		buttonStyle.up = new NinePatchDrawable(new NinePatch(buttonRegion, 80, 80, 40, 58));
		buttonStyle.disabled = new NinePatchDrawable(
				new NinePatch(menuAtlas.findRegion("button_2_dis"), 80, 80, 40, 58));

		// Alt and Secondary both use button region 1, but only Secondary sets a disabled drawable.
		// A disabled Alt button keeps drawing its up drawable.
		AtlasRegion buttonRegionAlt = menuAtlas.findRegion("button", 1);
		buttonStyleAlt = new TextButtonStyle();
		buttonStyleAlt.font = heavyFont;
		buttonStyleAlt.up = new NinePatchDrawable(new NinePatch(buttonRegionAlt, 80, 80, 40, 58));

		AtlasRegion buttonRegionSecondary = menuAtlas.findRegion("button", 1);
		buttonStyleSecondary = new TextButtonStyle();
		buttonStyleSecondary.font = heavyFont;
		buttonStyleSecondary.up = new NinePatchDrawable(
				new NinePatch(buttonRegionSecondary, 80, 80, 40, 58));
		buttonStyleSecondary.disabled = new NinePatchDrawable(
				new NinePatch(menuAtlas.findRegion("button_1_dis"), 80, 80, 40, 58));

		// The input patch fixes 40 px on the left, right and top and 50 px at the bottom. The
		// cursor patch splits 1 px on every edge, so the small cursor region stretches to the line
		// height.
		textFieldStyle = new TextField.TextFieldStyle();
		textFieldStyle.background = new NinePatchDrawable(
				new NinePatch(menuAtlas.findRegion("input"), 40, 40, 40, 50));
		textFieldStyle.font = semiboldFont;
		textFieldStyle.fontColor = Color.GRAY;
		textFieldStyle.cursor = new NinePatchDrawable(
				new NinePatch(menuAtlas.findRegion("textfield_cursor"), 1, 1, 1, 1));

		textFieldStyleGray = new TextField.TextFieldStyle();
		// Reads textFieldBackground from ResourceInGame, which was handed the in-game atlas
		// earlier in this method.
		textFieldStyleGray.background = new TextureRegionDrawable(ResourceInGame.getInstance().textFieldBackground);
		textFieldStyleGray.font = semiboldFont;
		textFieldStyleGray.fontColor = Color.GRAY;
		textFieldStyleGray.cursor = new NinePatchDrawable(
				new NinePatch(menuAtlas.findRegion("textfield_cursor"), 1, 1, 1, 1));

		dialogStyle = new DialogStyle();
		// A 1 px split on every edge lets the transparent region stretch to whatever area the
		// dialog dims.
		dialogStyle.dimBackground = new NinePatchDrawable(
				new NinePatch(transparentBg, 1, 1, 1, 1));
		// getLargePopupDrawable reads menuAtlas, which has already been assigned at the top of
		// this method.
		dialogStyle.background = getLargePopupDrawable();
		dialogStyle.closeIcon = new TextureRegionDrawable(menuAtlas.findRegion("close_icon"));
		dialogStyle.titleFont = titleFont;
		dialogStyle.titleFontColor = Color.WHITE;
		dialogStyle.padding = new PaddingConfig(0f, 0f, 0f, 0f);

		// Differs from dialogStyle only in its background and in the second PaddingConfig value, 3
		// instead of 0.
		dialogStyleAlt = new DialogStyle();
		dialogStyleAlt.dimBackground = new NinePatchDrawable(
				new NinePatch(transparentBg, 1, 1, 1, 1));
		dialogStyleAlt.background = getPopupBaseDrawable();
		dialogStyleAlt.closeIcon = new TextureRegionDrawable(menuAtlas.findRegion("close_icon"));
		dialogStyleAlt.titleFont = titleFont;
		dialogStyleAlt.titleFontColor = Color.WHITE;
		dialogStyleAlt.padding = new PaddingConfig(0f, 3f, 0f, 0f);

		// Runs last, after every region, font and style above has been assigned.
		AminAssets.getInstance().onAssetsLoaded();
	}

	public TextField.TextFieldStyle getTextFieldStyleGray() {
		return textFieldStyleGray;
	}

	public TextField.TextFieldStyle getTextFieldStyle() {
		return textFieldStyle;
	}

	public DialogStyle getDialogStyle() {
		return dialogStyle;
	}

	public DialogStyle getDialogStyleAlt() {
		return dialogStyleAlt;
	}

	/**
	 * Each tab getter wraps a region in a new drawable on every call; the drawables differ but
	 * share the atlas region.
	 */
	public Drawable getMessageTabNormal() {
		return new TextureRegionDrawable(menuAtlas.findRegion("tab_tinnhan_nomal"));
	}

	public Drawable getMessageTabActive() {
		return new TextureRegionDrawable(menuAtlas.findRegion("tab_tinnhan_active"));
	}

	public Drawable getNotifyTabNormal() {
		return new TextureRegionDrawable(menuAtlas.findRegion("tab_thongbao_nomal"));
	}

	public Drawable getNotifyTabActive() {
		return new TextureRegionDrawable(menuAtlas.findRegion("tab_thongbao_active"));
	}

	/**
	 * These getters read fields from the Assets instance that received gameAtlas in loadRegions,
	 * so they are meaningful only after that call.
	 */
	public TextureRegion getTableRegion() {
		return Assets.getInstance().tableRegion;
	}

	public TextureRegion getBackgroundRegion() {
		return Assets.getInstance().backgroundRegion;
	}

	public TextureRegion getFrameRegion() {
		return Assets.getInstance().frameRegion;
	}

	public TextureRegion getHighlightRegion() {
		return Assets.getInstance().highlightRegion;
	}

	public TextureRegion getPanelRegion() {
		return Assets.getInstance().panelRegion;
	}

	public TextureRegion getButtonRegion() {
		return Assets.getInstance().buttonRegion;
	}

	public TextureRegion getIconRegion() {
		return Assets.getInstance().iconRegion;
	}

	public TextureRegion getBadgeRegion() {
		return Assets.getInstance().badgeRegion;
	}

	public Drawable getWaitDayPatch() {
		// Fixed borders are 44 px left, 30 px right, 4 px top and 8 px bottom, so at 200 px wide
		// the centre stretches 126 px. A new drawable is built on each call.
		return new NinePatchDrawable(new NinePatch(ResourceInGame.getInstance().waitDayBackground, 44, 30, 4, 8));
	}

	public Drawable getBottomBarPatch() {
		// The bottom bar and the support chat patch share the same splits: 18 px left, 20 px
		// right, 50 px top and 11 px bottom.
		return new NinePatchDrawable(new NinePatch(ResourceInGame.getInstance().bottomBarBackground, 18, 20, 50, 11));
	}

	public Drawable getSupportChatPatch() {
		return new NinePatchDrawable(new NinePatch(ResourceInGame.getInstance().supportChatBackground, 18, 20, 50, 11));
	}

	/**
	 * The dialogStyleAlt background, looked up again and wrapped anew on each call.
	 */
	public Drawable getPopupBaseDrawable() {
		return new TextureRegionDrawable(menuAtlas.findRegion("popup_base"));
	}

	public Drawable getLargePopupDrawable() {
		return new TextureRegionDrawable(menuAtlas.findRegion("bg_pupup_lon"));
	}

	public Drawable getNotifyBgDrawable() {
		AtlasRegion notifyRegion = menuAtlas.findRegion("bg_thongbao");
		// A 90 px top border stays unstretched, while the left, right and bottom borders are 20 px
		// each.
		NinePatch notifyPatch = new NinePatch(notifyRegion, 20, 20, 90, 20);
		return new NinePatchDrawable(notifyPatch);
	}

	public Drawable getLoginBgDrawable() {
		return new TextureRegionDrawable(menuAtlas.findRegion("bg_login"));
	}

	public NinePatchDrawable getContentBgPatch() {
		AtlasRegion contentRegion = menuAtlas.findRegion("bg_content");
		// The right border is 40 px; the left, top and bottom borders are 20 px each.
		NinePatch contentPatch = new NinePatch(contentRegion, 20, 40, 20, 20);
		return new NinePatchDrawable(contentPatch);
	}

	public NinePatchDrawable getTransparentPatch() {
		// Same 1 px splits as the dialog dim backgrounds, but a fresh drawable on each call.
		return new NinePatchDrawable(new NinePatch(transparentBg, 1, 1, 1, 1));
	}

	public TextureRegionDrawable getCloseIconDrawable() {
		AtlasRegion region = menuAtlas.findRegion("close_icon");
		return new TextureRegionDrawable(region);
	}

	public TextureRegion getExchangeIcon() {
		// Same region as the first entry of exchangeIcons, but looked up in the atlas again on
		// every call.
		return menuAtlas.findRegion("doi", 1);
	}

	public TextureRegion getAvatarMenuIcon() {
		return menuAtlas.findRegion("avatar_menu");
	}

	public TextureRegion getAvatarBorderIcon() {
		return menuAtlas.findRegion("avatar_border");
	}

	public TextureRegion getMessageBgIcon() {
		return menuAtlas.findRegion("bg_message");
	}

	public Texture getBgTexture() {
		return bgTexture;
	}

	public BitmapFont getHeavyFont() {
		return heavyFont;
	}

	public TextButtonStyle getButtonStyleAlt() {
		return buttonStyleAlt;
	}

	public TextButtonStyle getButtonStyle() {
		return buttonStyle;
	}

	public TextButtonStyle getButtonStyleSecondary() {
		return buttonStyleSecondary;
	}
}
