/*
 * Static helpers that build labels and images from the app's assets. Nothing is cached, so every
 * call makes a new actor. The three banner methods split a screen into three parts: a top bar 100
 * high, a column 250 wide down the left under that bar, and a band 200 high along the bottom to
 * the right of the column. Each takes the screen size as its arguments.
 */
package app.game.view;

import app.ui.AvatarWidget;
import app.ui.assets.AppAssets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Makes the plain labels, images and banners the screens share.
 */
public class ImageFactory {
    private static final float TOP_HEIGHT = 100;
    private static final float LEFT_WIDTH = 250;
    private static final float BOTTOM_HEIGHT = 200;

    public static Label createLabel(AppAssets assets, String text) {
        // Every call makes its own label style, so changing one label's style leaves the others
        // alone.
        return new Label(text, new Label.LabelStyle(assets.semiboldFont, Color.WHITE));
    }

    public static Label createNoteLabel(AppAssets assets, String text) {
        return new Label(text, new Label.LabelStyle(assets.font15, Color.LIGHT_GRAY));
    }

    /**
     * A screen's title in its header.
     */
    public static Label createTitle(AppAssets assets, String text) {
        return new Label(text, new Label.LabelStyle(assets.titleFont, Color.WHITE));
    }

    /**
     * The backdrop of a screen's header bar.
     */
    public static Image createBackground(AppAssets assets, float width, float height) {
        Image background = new Image(assets.topBg);
        // Unlike createTopBanner, this image stays at position 0,0 and only takes the size it is
        // given.
        background.setSize(width, height);
        return background;
    }

    public static Image createCloseButton(AppAssets assets) {
        return new Image(assets.closeIcon);
    }

    public static Image createImage(TextureRegion region) {
        return new Image(region);
    }

    public static AvatarWidget createAvatar(AppAssets assets) {
        return new AvatarWidget(assets);
    }

    /**
     * The bar along the top of a screen of the given size.
     */
    public static Image createTopBanner(AppAssets assets, float width, float height) {
        Image banner = new Image(assets.topBg);
        // The bar sits at the top edge: a height of 720 puts it at y 620, 100 high.
        banner.setBounds(0, height - TOP_HEIGHT, width, TOP_HEIGHT);
        return banner;
    }

    /**
     * The column down the left side, under the top bar.
     */
    public static Image createLeftBanner(AppAssets assets, float width, float height) {
        Image banner = new Image(assets.headerTile);
        // The column fills from the bottom up to the top bar, so a height of 720 gives a column
        // 620 high.
        banner.setBounds(0, 0, LEFT_WIDTH, height - TOP_HEIGHT);
        return banner;
    }

    /**
     * The band along the bottom, right of the left column.
     */
    public static Image createRightBanner(AppAssets assets, float width, float height) {
        Image banner = new Image(assets.bottomBg);
        // The band starts at x 250: a width of 1280 gives a band 1030 wide and 200 high at y 0.
        banner.setBounds(LEFT_WIDTH, 0, width - LEFT_WIDTH, BOTTOM_HEIGHT);
        return banner;
    }

    public static Image createBannerButton(AppAssets assets) {
        return new Image(assets.bbIcon);
    }

    public static Image createEventButton(AppAssets assets) {
        return new Image(assets.eventIcon);
    }
}
