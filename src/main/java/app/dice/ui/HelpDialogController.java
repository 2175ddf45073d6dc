/*
 * Owns the help dialog: it pulls shared assets and services from the AppContext when constructed,
 * builds the HelpDialog lazily on the first show and reuses that instance afterwards. Each show
 * attaches the dialog to the given stage, fixes its size and centres it.
 */
package app.dice.ui;

import app.game.base.api.ApiModule;
import app.game.base.api.account.AccountRepository;
import app.game.base.context.AppContext;
import app.ui.assets.AppAssets;
import app.ui.DialogStyle;
import app.ui.PaddingConfig;
import app.game.core.display.scale.ScaleProvider;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class HelpDialogController {

    /**
     * Package-visible so HelpDialog can read its fonts from here.
     */
    final AppAssets assets;

    private final ScaleProvider scaleProvider;
    private final ApiModule serviceRegistry;
    private final AccountRepository accountRepository;
    private HelpDialog helpDialog;
    private final AppContext injector;

    public HelpDialogController(AppContext injector) {
        this.injector = injector;
        assets = injector.get(AppAssets.class);
        scaleProvider = injector.get(ScaleProvider.class);
        serviceRegistry = injector.get(ApiModule.class);
        accountRepository = serviceRegistry.get(AccountRepository.class);
    }

    public void show(Stage stage) {
        // The dialog is built only once, so changes to this style take effect only on the first
        // show.
        if(helpDialog == null) {
            DialogStyle helpDialogStyle = new DialogStyle();
            helpDialogStyle.titleFont = assets.titleFont;
            helpDialogStyle.background = assets.getLargePopupDrawable();
            helpDialogStyle.titleBarPatch = assets.getTransparentPatch();
            helpDialogStyle.titlePadding = new PaddingConfig(0f, 5f, 0f, 2f);
            helpDialogStyle.closeIcon = assets.getCloseIconDrawable();
            helpDialogStyle.closePadding = new PaddingConfig(0, 0, 0, 0);
            helpDialogStyle.contentPatch = assets.getContentBgPatch();
            helpDialogStyle.buttonFont = assets.heavyFontBase;
            helpDialogStyle.messageFont = assets.heavyFontBase;
            helpDialog = new HelpDialog(this,stage.getWidth(),stage.getHeight(), helpDialogStyle);

        }
        helpDialog.show(stage, null);
        // Size and position are applied on every call, after show, from the stage size at that
        // moment; for a 1280 by 720 stage the dialog lands at x 299, y 138.
        helpDialog.setSize(682, 444);
        helpDialog.setPosition((stage.getWidth() - helpDialog.getWidth()) / 2, (stage.getHeight() - helpDialog.getHeight()) / 2);
    }
}
