/*
 * Makes a text button from the given text and style, and does nothing more.
 */
package app.game.view;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class ButtonFactory {

    public static TextButton createButton(String text, TextButton.TextButtonStyle style) {
        return new TextButton(text, style);
    }
}
