/*
 * Builds a fixed-size icon with a small count badge over its corner. setCount shows the badge and
 * number for positive counts and hides them otherwise. The badge starts hidden, so a new group
 * shows only the icon until a positive count arrives.
 */
package app.ui.market;

import app.ui.assets.AppAssets;
import app.ui.assets.Assets;
import app.game.view.ImageFactory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class BadgeGroup extends Group {

    private Image badgeImage;
    private Label countLabel;

    public BadgeGroup(AppAssets assets)
    {
        // Uses the assets' quaIcon when no icon is given.
        this(assets, assets.quaIcon);
    }

    public BadgeGroup(AppAssets assets, TextureRegion icon)
    {
        Image defaultImg = ImageFactory.createImage(icon);

        defaultImg.setSize(76, 78);

        badgeImage = new Image(Assets.getInstance().badgeRegion);
        badgeImage.setSize(22, 22);

        Label.LabelStyle countLabelStyle = new Label.LabelStyle();
        countLabelStyle.fontColor = Color.WHITE;
        countLabelStyle.font = assets.font15;
        countLabel = new Label("", countLabelStyle);

        addActor(defaultImg);
        // With the 76x78 icon this places the badge at (-4, 53).
        badgeImage.setPosition(defaultImg.getWidth() - 80, defaultImg.getHeight() - 25);
        addActor(badgeImage);
        countLabel.setPosition(badgeImage.getX() + 6, badgeImage.getY() + 2);
        addActor(countLabel);

        badgeImage.setVisible(false);
    }

    public void setCount(int count) {
        if(count > 0) {
            countLabel.setText("" + count);
            // Lifts the label to 13.5 above the badge's bottom, e.g. (2, 66.5) with the default
            // layout, instead of the constructor's y of 55.
            countLabel.setPosition(badgeImage.getX() + 6, badgeImage.getY() + 13.5f);
            badgeImage.setVisible(true);
        } else {
            countLabel.setText("");
            badgeImage.setVisible(false);
        }
    }
}
