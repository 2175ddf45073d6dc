/*
 * Closes the owning dialog when its close icon is touched; hide(null) removes the dialog at once,
 * with no hide action.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseIconListener extends ClickListener {
    final AvatarDialog owner;

    CloseIconListener(AvatarDialog avatarDialog) {
        this.owner = avatarDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.hide(null);
    }
}
