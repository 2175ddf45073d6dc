/*
 * Click listener for the table screen's back button; every click leaves the table and shows the
 * lobby through TableScreen.showLobby.
 */
package app.game.core.ui.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TableBackListener extends ClickListener {
    final TableScreen owner;

    TableBackListener(TableScreen tableScreen) {
        this.owner = tableScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.showLobby();
    }
}
