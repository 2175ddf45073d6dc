/*
 * Keeps the latest ResultResponse pushed by the data source and feeds its history list into a
 * lazily built HistoryDialog. onData and onClear reach the dialog only once it exists, so show
 * copies the cached history into it. This covers data that arrived before the first show.
 */
package app.dice.ui;

import app.game.base.api.ApiModule;
import app.game.base.api.DataListener;
import app.game.base.api.account.AccountRepository;
import app.game.base.context.AppContext;
import app.ui.assets.AppAssets;
import app.dice.client.net.message.ResultResponse;
import app.ui.DialogStyle;
import app.ui.PaddingConfig;
import app.game.core.display.scale.ScaleProvider;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class HistoryController implements DataListener<ResultResponse> {

    final AppAssets assets;

    private final ScaleProvider scaleProvider;
    private ApiModule serviceRegistry;
    private AccountRepository accountRepository;

    private HistoryDialog historyDialog;
    final AppContext injector;
    /**
     * Latest result from onData; onClear leaves it unchanged, so a later show fills the rows again
     * from it.
     */
    private ResultResponse currentResult;

    public HistoryController(AppContext injector) {
        this.injector = injector;
        assets = injector.get(AppAssets.class);
        scaleProvider = injector.get(ScaleProvider.class);
        serviceRegistry = injector.get(ApiModule.class);
        accountRepository = serviceRegistry.get(AccountRepository.class);
    }

    @Override
    public void onData(ResultResponse data) {
        currentResult = data;
        // Before the first show there is no dialog yet, so the data is only cached.
        if(historyDialog != null)
            historyDialog.setRecords(data.getHistory());
    }

    @Override
    public void onClear() {
        // Passing null makes the dialog drop all rows and show an empty list.
        if(historyDialog != null)
            historyDialog.setRecords(null);
    }

    public void show(Stage stage) {
        if(historyDialog == null) {
            DialogStyle historyDialogStyle = new DialogStyle();
            historyDialogStyle.titleFont = assets.titleFont;
            historyDialogStyle.background = assets.getLargePopupDrawable();
            historyDialogStyle.titleBarPatch = assets.getTransparentPatch();
            historyDialogStyle.titlePadding = new PaddingConfig(0f, 5f, 0f, 2f);
            historyDialogStyle.closeIcon = assets.getCloseIconDrawable();
            historyDialogStyle.closePadding = new PaddingConfig(0, 0, 0, 0);
            historyDialogStyle.contentPatch = assets.getContentBgPatch();
            historyDialogStyle.buttonFont = assets.heavyFontBase;
            historyDialogStyle.messageFont = assets.heavyFontBase;
            historyDialog = new HistoryDialog(this,stage.getWidth(),stage.getHeight(), historyDialogStyle);
        }

        // Centring comes last because it reads the 985 by 635 size that is set just below.
        historyDialog.show(stage, null);
        historyDialog.setSize(985, 635);
        // setRecords sorts the list returned by getHistory in place.
        if(currentResult != null)
            historyDialog.setRecords(currentResult.getHistory());
        historyDialog.setPosition((stage.getWidth() - historyDialog.getWidth()) / 2, (stage.getHeight() - historyDialog.getHeight()) / 2);
    }

}
