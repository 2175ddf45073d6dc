/*
 * Builds a modal dialog that cannot be moved and takes its whole look from a DialogStyle. It backs
 * and pads the title bar and the content area, and adds a close icon only when the style has one.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Modal popup with a title bar, an optional close icon and a content area, styled by DialogStyle.
 */
public class AvatarDialog extends Dialog {

    public AvatarDialog(String title, DialogStyle style) {
        super(title, style);
        // The window keeps the style object itself, so this assignment still takes effect after
        // super, and it also reaches every other dialog that shares the same style.
        style.stageBackground = style.dimBackground;
        setModal(true);
        setMovable(false);
        Table titleTable = getTitleTable();
        titleTable.setBackground(style.titleBarPatch);
        if (style.titlePadding != null) {
            style.titlePadding.applyTo(titleTable);
        }
        if (style.closeIcon != null) {
            Image closeImage = new Image(style.closeIcon);
            closeImage.addListener(new CloseIconListener(this));
            // When the style gives no close padding, the close icon sits flush, with zero padding
            // on all four sides.
            PaddingConfig closePadding = style.closePadding != null ? style.closePadding : new PaddingConfig(0, 0, 0, 0);
            titleTable.add(closeImage).pad(closePadding.top, closePadding.left, closePadding.bottom, closePadding.right);
        }
        getContentTable().setBackground(style.contentPatch);
        if (style.padding != null) {
            style.padding.applyTo(getContentTable());
        }
    }
}
