/*
 * Click handler built with its owning panel; clicked has an empty body, so a click reaches this
 * listener and changes nothing.
 */
package app.dice.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingIconListener extends ClickListener {
    final SicBoPanel owner;

    SettingIconListener(SicBoPanel sicBoPanel) {
        this.owner = sicBoPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The panel has no settings of its own to open.
    }
}
