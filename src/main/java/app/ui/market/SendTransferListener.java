/*
 * Click handler for TransferDialog's send button. It reads the dialog's two package-private fields
 * and shows a toast when either is empty. Otherwise it passes the receiver and the parsed amount
 * to GameServer, then hides the dialog.
 */
package app.ui.market;

import app.game.Injector;
import app.game.core.net.GameServer;
import app.game.core.ui.overlay.Toaster;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Sends the gold to the receiver; the server answers with the new balance or its refusal.
 */
class SendTransferListener extends ClickListener {
    final TransferDialog owner;

    SendTransferListener(TransferDialog transferDialog) {
        this.owner = transferDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // A field holding only spaces still counts as filled, because only isEmpty is checked.
        if (owner.receiverField.getText().isEmpty() || owner.amountField.getText().isEmpty()) {
            Injector.getInstance().get(Toaster.class).show("Hãy nhập tài khoản nhận và số VÀNG.", 2);
            return;
        }
        Injector.getInstance().get(GameServer.class).transferGold(owner.receiverField.getText(),
                Long.parseLong(owner.amountField.getText()));
        owner.hide();
    }
}
