/*
 * Shows the help dialog on the panel's current stage, the same action that HelpIconListener takes.
 */
package app.dice.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HelpImageListener extends ClickListener {
    final SicBoPanel owner;

    HelpImageListener(SicBoPanel sicBoPanel) {
        this.owner = sicBoPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.dialogService.showHelp(owner.getStage());
    }
}
