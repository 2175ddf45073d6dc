/*
 * Builds every popup through showOptions; showMessage and showConfirm only prepare a title and an
 * ordered button map for it. Each map entry becomes one button, and its Runnable, or null, is what
 * OptionDialog runs when that button is pressed.
 */
package app.game.core.ui.overlay;

import app.ui.assets.AppAssets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the message, confirm and choice popups; each button closes its popup.
 */
public class DialogManager {
    private static final String TITLE = "THÔNG BÁO";
    private final AppAssets assets;

    public DialogManager(AppAssets assets) {
        this.assets = assets;
    }

    public void showMessage(Stage stage, List<String> lines) {
        Map<String, Runnable> options = new LinkedHashMap<>();
        options.put("Đóng", null);
        showOptions(stage, TITLE, lines, options);
    }

    public void showConfirm(Stage stage, List<String> lines, Runnable onConfirm) {
        Map<String, Runnable> options = new LinkedHashMap<>();
        // Cancel comes first and has no action, so it only closes the popup; the confirm button
        // runs onConfirm.
        options.put("Huỷ", null);
        options.put("Đồng ý", onConfirm);
        showOptions(stage, TITLE, lines, options);
    }

    public void showOptions(Stage stage, String title, List<String> lines, Map<String, Runnable> options) {
        OptionDialog dialog = new OptionDialog(title, assets.getDialogStyleAlt());
        // Lines are joined with newlines into one centred label, so a list of two strings shows as
        // two lines.
        Label text = new Label(String.join("\n", lines), new Label.LabelStyle(assets.heavyFontBase, Color.WHITE));
        text.setAlignment(Align.center);
        dialog.getContentTable().add(text).pad(30);
        for (Map.Entry<String, Runnable> option : options.entrySet()) {
            dialog.button(option.getKey(), option.getValue(), assets.getButtonStyle());
        }
        dialog.show(stage);
    }
}
