/*
 * Builds a tile laid out in two columns: the frame image and the price line each span both
 * columns, and the gold icon and amount share the last row. setValues fills both labels with text
 * formatted by the injected AmountFormatter.
 */
package app.ui.history;

import app.game.Injector;
import app.game.client.AmountFormatter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A phone card tile: its frame, its price in VND and the gold it gives.
 */
public class DenominationTile extends Table {
    private final Label priceLabel;
    private final Label amountLabel;

    public DenominationTile(TextureRegion background, TextureRegion frame, TextureRegion icon, BitmapFont amountFont,
                            BitmapFont secondaryFont) {
        setBackground(new TextureRegionDrawable(background));
        // A Table lets touches through only to its children by default, so enabling touch here
        // lets listeners on the tile itself fire on touches that land on its background.
        setTouchable(Touchable.enabled);
        priceLabel = new Label("", new Label.LabelStyle(secondaryFont, Color.WHITE));
        amountLabel = new Label("", new Label.LabelStyle(amountFont, Color.YELLOW));
        add(new Image(frame)).size(110, 80).colspan(2);
        row();
        add(priceLabel).colspan(2);
        row();
        add(new Image(icon)).size(20, 20);
        add(amountLabel).padLeft(4);
    }

    public void setValues(int denomination, int amount, String quantity) {
        AmountFormatter formatter = Injector.getInstance().get(AmountFormatter.class);
        // The price reads quantity, " x ", the formatted denomination and " VND"; for example,
        // quantity "2" and denomination 10000 give "2 x " + format(10000) + " VND".
        priceLabel.setText(quantity + " x " + formatter.format(denomination) + " VND");
        amountLabel.setText(formatter.format(amount));
    }
}
