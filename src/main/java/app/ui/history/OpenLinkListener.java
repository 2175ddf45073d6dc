/*
 * Opens the clicked row's account URL through libGDX's Gdx.net.openURI.
 */
package app.ui.history;

import app.game.base.api.account.Account;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenLinkListener extends ClickListener {
    final AccountTable owner;
    final Account item;

    OpenLinkListener(AccountTable accountTable, Account item) {
        this.owner = accountTable;
        this.item = item;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The URL is read from the Account at click time, not when the row was built.
        Gdx.net.openURI(item.getFacebookUrl());
    }
}
