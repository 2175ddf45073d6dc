/*
 * Opens the transfer dialog on the account table's stage when a row's transfer button is clicked,
 * and fills in that row's username as the receiver.
 */
package app.ui.history;

import app.game.Injector;
import app.game.base.api.account.Account;
import app.ui.market.TransferDialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TransferClickListener extends ClickListener {
    final AccountTable owner;
    final Account item;

    TransferClickListener(AccountTable accountTable, Account item) {
        this.owner = accountTable;
        this.item = item;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Injector.getInstance().get(TransferDialog.class).show(this.owner.getStage(), "CHUYỂN KHOẢN");
        // The dialog is fetched from the Injector again here, and the receiver is set only after
        // show has been called.
        Injector.getInstance().get(TransferDialog.class).setReceiver(item.getUsername());

    }
}
