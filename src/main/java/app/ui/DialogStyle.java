/*
 * Adds to the window style the pieces AvatarDialog reads: a null closeIcon means no close icon, a
 * null padding skips that padding, and a null closePadding counts as zero.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Window style of the popups; the fields left null are not drawn.
 */
public class DialogStyle extends Window.WindowStyle {
    /**
     * Drawn over the whole stage behind the dialog.
     */
    public Drawable dimBackground;
    public Drawable closeIcon;
    public PaddingConfig closePadding;
    public Drawable titleBarPatch;
    public PaddingConfig titlePadding;
    public Drawable contentPatch;
    public PaddingConfig padding;
    public BitmapFont buttonFont;
    public BitmapFont messageFont;
}
