/*
 * Looks up the help or history controller in the app context on each call and shows it on the
 * given stage; nothing is cached.
 */
package app.dice.client.view.dialog;

import app.dice.ui.HelpDialogController;
import app.dice.ui.HistoryController;
import app.game.base.context.AppContext;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Opens the Tài Xỉu panel's help and history dialogs.
 */
public class DialogService {
    private final AppContext context;

    public DialogService(AppContext context) {
        this.context = context;
    }

    public void showHelp(Stage stage) {
        context.get(HelpDialogController.class).show(stage);
    }

    public void showHistory(Stage stage) {
        context.get(HistoryController.class).show(stage);
    }
}
