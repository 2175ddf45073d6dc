/*
 * Click handler that swaps the panel's bet input: it hides numberTable and shows smallBetTable,
 * and never switches them back itself.
 */
package app.dice.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class QuickSelectListener extends ClickListener {
    final SicBoPanel owner;

    QuickSelectListener(SicBoPanel sicBoPanel) {
        this.owner = sicBoPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.numberTable.setVisible(false);
        owner.smallBetTable.setVisible(true);
    }
}
