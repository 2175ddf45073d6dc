/*
 * Holds the single current screen. show detaches the old screen before building the new one, so
 * showing the same screen again detaches and rebuilds it.
 */
package app.game.core.ui.screen;

/**
 * Switches the current screen: the old one is detached, the new one built and shown.
 */
public class Navigator {
    private BaseScreen current;

    public void show(BaseScreen screen) {
        if (current != null) {
            current.detach();
        }
        current = screen;
        screen.build(new BuildContext());
        screen.onShow();
        screen.refreshVisibility();
    }

    public BaseScreen getCurrent() {
        return current;
    }
}
