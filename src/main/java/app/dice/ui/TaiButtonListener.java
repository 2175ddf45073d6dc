package app.dice.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TaiButtonListener extends ClickListener {
    final SicBoPanel owner;

    TaiButtonListener(SicBoPanel sicBoPanel) {
        this.owner = sicBoPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The right button reads "Đặt Xỉu".
        BetFields.open(owner, 2);
    }
}
