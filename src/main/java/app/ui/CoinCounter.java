/*
 * Shows an amount of money in a fixed 220 by 48 bar made of a coin icon and a yellow label.
 * Callers can set the text directly, or call refresh to read the account from the API module and
 * format the money there.
 */
package app.ui;

import app.game.base.api.ApiModule;
import app.game.base.context.AppContext;
import app.game.client.AmountFormatter;
import app.game.model.account.Account;
import app.ui.assets.AppAssets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The player's money beside a coin.
 */
public class CoinCounter extends Table {
    private final AppContext services;
    private final Label valueLabel;

    public CoinCounter(AppContext services) {
        this.services = services;
        AppAssets assets = services.get(AppAssets.class);
        setBackground(new TextureRegionDrawable(assets.coinBg));
        valueLabel = new Label("", new Label.LabelStyle(assets.heavyFontBase, Color.YELLOW));
        add(new Image(assets.coinIcon)).size(40, 40).padLeft(5);
        // expandX gives the label all the width the icon leaves over, and left keeps the text
        // against the icon.
        add(valueLabel).expandX().left().padLeft(10).padRight(15);
        setSize(220, 48);
    }

    public void setValue(String value) {
        valueLabel.setText(value);
    }

    /**
     * Shows the money of the account the server last sent, when there is one.
     */
    public void refresh() {
        Account account = services.get(ApiModule.class).get(Account.class);
        // When no account or no money is known, nothing changes, so the label keeps its last text,
        // or stays empty if nothing was ever set.
        if (account != null && account.getMoney() != null) {
            // The formatter is looked up from the services on every refresh.
            setValue(services.get(AmountFormatter.class).format(account.getMoney()));
        }
    }
}
