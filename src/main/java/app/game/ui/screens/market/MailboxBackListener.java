/*
 * Sends the mailbox back to the lobby when the back button is clicked, by calling showLobby on the
 * screen that owns it.
 */
package app.game.ui.screens.market;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MailboxBackListener extends ClickListener {
    final MailboxScreen owner;

    MailboxBackListener(MailboxScreen mailboxScreen) {
        this.owner = mailboxScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.showLobby();
    }
}
