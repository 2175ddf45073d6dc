/*
 * Builds a touchable tile showing, row by row, the offer name, a 110×60 framed image, a white
 * price label and a yellow reward label beside a 20×20 icon. Both labels start empty. setPrice and
 * setReward fill them, each formatting its amount with the shared AmountFormatter and adding a
 * unit.
 */
package app.ui.history;

import app.game.Injector;
import app.game.client.AmountFormatter;
import app.ui.assets.AppAssets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A Visa offer tile: its name, its price and the gold it gives.
 */
public class VisaOfferTile extends Table {
    private final Label priceLabel;
    private final Label rewardLabel;

    public VisaOfferTile(String name, TextureRegion background, TextureRegion frame, TextureRegion icon) {
        setBackground(new TextureRegionDrawable(background));
        setTouchable(Touchable.enabled);
        // The font comes from the injected AppAssets, and the reward label reuses it in yellow.
        Label.LabelStyle style = new Label.LabelStyle(Injector.getInstance().get(AppAssets.class).font15, Color.WHITE);
        priceLabel = new Label("", style);
        rewardLabel = new Label("", new Label.LabelStyle(style.font, Color.YELLOW));
        add(new Label(name, style));
        row();
        add(new Image(frame)).size(110, 60);
        row();
        add(priceLabel);
        row();
        Table reward = new Table();
        reward.add(new Image(icon)).size(20, 20);
        reward.add(rewardLabel).padLeft(4);
        add(reward);
    }

    public void setPrice(int price, String unit) {
        // With unit "VND" the text is the formatted price, a space, then "VND"; setReward builds
        // its text the same way.
        priceLabel.setText(Injector.getInstance().get(AmountFormatter.class).format(price) + " " + unit);
    }

    public void setReward(int gold, String unit) {
        rewardLabel.setText(Injector.getInstance().get(AmountFormatter.class).format(gold) + " " + unit);
    }
}
