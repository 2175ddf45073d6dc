/*
 * Builds a touchable tile with a background, a 120×80 framed image, a white title and a yellow
 * price label, stacked one per row. The raw price is stored alongside its formatted label text, so
 * callers read the number back without parsing.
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
 * A product that gold is exchanged for: its picture frame, its name and its price in gold.
 */
public class ProductCard extends Table {
    private final Label titleLabel;
    private final Label priceLabel;
    /**
     * Zero until setPrice is first called; the price label starts empty.
     */
    private long price;

    public ProductCard(String title, TextureRegion background, TextureRegion frame, BitmapFont font) {
        setBackground(new TextureRegionDrawable(background));
        setTouchable(Touchable.enabled);
        titleLabel = new Label(title, new Label.LabelStyle(font, Color.WHITE));
        priceLabel = new Label("", new Label.LabelStyle(font, Color.YELLOW));
        add(new Image(frame)).size(120, 80);
        row();
        add(titleLabel);
        row();
        add(priceLabel);
    }

    public void setTitle(String title) {
        titleLabel.setText(title);
    }

    public String getTitle() {
        // Reads the label's current text, so it reflects the latest setTitle.
        return titleLabel.getText().toString();
    }

    public void setPrice(long price) {
        this.price = price;
        // The shared AmountFormatter only shapes the displayed text; getPrice still returns the
        // value passed here.
        priceLabel.setText(Injector.getInstance().get(AmountFormatter.class).format(price));
    }

    public long getPrice() {
        return price;
    }
}
