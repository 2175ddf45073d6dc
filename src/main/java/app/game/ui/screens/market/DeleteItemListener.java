/*
 * Handles a tap on a mail's delete icon: it disables the icon and sends a delete request with the
 * mail's id to the GameServer taken from the Injector. The item and icon are captured when the row
 * is built.
 */
package app.game.ui.screens.market;

import app.game.Injector;
import app.game.core.net.GameServer;
import app.game.model.data.user.MailItem;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.List;

/**
 * Asks the server to delete the mail; its answer takes the mail out of the list. The icon stops
 * taking touches meanwhile, so one mail is not asked for twice. The list it was built from stays as
 * it is until that answer.
 */
class DeleteItemListener extends ClickListener {
    final MailListPanel owner;
    final MailItem item;
    final Image icon;

    DeleteItemListener(MailListPanel mailListPanel, MailItem item, Image icon, List<MailItem> items) {
        this.owner = mailListPanel;
        this.item = item;
        this.icon = icon;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Disabled before the request goes out, so a second tap on the same icon is not delivered
        // during the round trip.
        icon.setTouchable(Touchable.disabled);
        // The icon sits inside the row's middleTable, so stopping the event keeps it from bubbling
        // to the row's ItemClickListener; deleting does not also mark the mail read.
        event.stop();
        Injector.getInstance().get(GameServer.class).deleteMail(item.getId());
    }
}
