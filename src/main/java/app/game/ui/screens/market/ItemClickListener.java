/*
 * Handles a tap on a mail row. An unread mail sends readMail with its id; a read one sends
 * nothing.
 */
package app.game.ui.screens.market;

import app.game.Injector;
import app.game.core.net.GameServer;
import app.game.model.data.user.MailItem;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Asks the server to mark the mail read; its answer updates the list.
 */
class ItemClickListener extends ClickListener {
    final MailListPanel owner;
    final MailItem item;

    ItemClickListener(MailListPanel mailListPanel, MailItem item) {
        this.owner = mailListPanel;
        this.item = item;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // item is the object captured when the row was built, so its read flag only changes here
        // once setMails builds new rows.
        if (!item.isRead()) {
            Injector.getInstance().get(GameServer.class).readMail(item.getId());
        }
    }
}
