/*
 * A dialog with one wrapped, centered label and a close button; setData replaces the text and
 * resizes the dialog to fit it.
 */
package app.game.ui.screens.market;

import app.ui.AvatarDialog;
import app.ui.assets.AppAssets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * A popup with the text the server sends.
 */
public class InfoPopup extends AvatarDialog {
    private final Label textLabel;

    public InfoPopup(AppAssets assets) {
        super("THÔNG TIN", assets.getDialogStyleAlt());
        textLabel = new Label("", new Label.LabelStyle(assets.heavyFontBase, Color.WHITE));
        textLabel.setWrap(true);
        textLabel.setAlignment(Align.center);
        getContentTable().add(textLabel).width(560).pad(30);
        button("Đóng", null, assets.getButtonStyle());
    }

    public void setData(String text) {
        textLabel.setText(text);
        // Packed first so the new size is known, then re-centered on the stage; while the popup
        // has no stage, it only resizes. For example, a 600 by 300 popup on a 1280 by 720 stage
        // moves to (340, 210).
        pack();
        if (getStage() != null) {
            setPosition((getStage().getWidth() - getWidth()) / 2, (getStage().getHeight() - getHeight()) / 2);
        }
    }
}
