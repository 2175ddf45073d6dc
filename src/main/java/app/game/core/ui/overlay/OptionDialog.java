/*
 * Links each button's object to an action: a null object only closes the dialog, and any other
 * object must be a Runnable.
 */
package app.game.core.ui.overlay;

import app.ui.AvatarDialog;
import app.ui.DialogStyle;

/**
 * A dialog whose buttons each carry a Runnable, run when the button closes the dialog.
 */
class OptionDialog extends AvatarDialog {

    OptionDialog(String title, DialogStyle style) {
        super(title, style);
    }

    @Override
    protected void result(Object action) {
        if (action != null) {
            ((Runnable) action).run();
        }
    }
}
