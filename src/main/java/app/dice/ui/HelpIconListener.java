/*
 * Shows the help dialog on the panel's current stage, the same action that HelpImageListener
 * takes.
 */
package app.dice.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HelpIconListener extends ClickListener {
    final SicBoPanel owner;

    HelpIconListener(SicBoPanel sicBoPanel) {
        this.owner = sicBoPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.dialogService.showHelp(owner.getStage());
    }
}
