/*
 * Shows the account's gold in a touchable bar. The constructor lays out the icon and the label and
 * attaches a CoinPanelListener, which reaches the Navigator through this panel's package-visible
 * services field. act refreshes the label from the ApiModule account on every frame.
 */
package app.game.ui.screens;

import app.game.base.api.ApiModule;
import app.game.base.context.AppContext;
import app.game.client.AmountFormatter;
import app.game.model.account.Account;
import app.ui.assets.AppAssets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The player's gold in the lobby's top bar, kept up to date as it changes; a touch opens the
 * market.
 */
public class CoinPanel extends Table {
    final AppContext services;
    private final Label goldLabel;

    public CoinPanel(AppContext services, float width, float height) {
        this.services = services;
        AppAssets assets = services.get(AppAssets.class);
        setBackground(new TextureRegionDrawable(assets.coinBgAlt));
        goldLabel = new Label("", new Label.LabelStyle(assets.semiboldFont, Color.YELLOW));
        add(new Image(assets.vangIcon)).size(36, 36).padLeft(5);
        add(goldLabel).expandX().left().padLeft(8);
        // The height is capped at 48 whatever the caller asks; for example, create(300, 60) gives
        // a 300 by 48 panel.
        setSize(width, Math.min(height, 48));
        // A Table by default passes touches only to its children, so enabling it lets the click
        // listener receive touches anywhere on the panel.
        setTouchable(Touchable.enabled);
        addListener(new CoinPanelListener(this));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        Account account = services.get(ApiModule.class).get(Account.class);
        if (account != null && account.getGoldAmount() != null) {
            goldLabel.setText(services.get(AmountFormatter.class).format(account.getGoldAmount()));
        }
    }
}
