/*
 * Text field whose hint is its message text, shown only while the field is empty. setValue writes
 * the caption followed by the value, replacing any typed text.
 */
package app.ui.input;

import app.game.base.context.AppContext;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * A field of a card form: its hint shows while it is empty, and a value set from code follows its
 * caption.
 */
public class CardInputField extends TextField {
    private final String caption;

    public CardInputField(AppContext context, String hint, String caption, TextFieldStyle style) {
        super("", style);
        this.caption = caption;
        setMessageText(hint);
    }

    public void setValue(String value) {
        // With caption "Price: " and value "10", the field reads "Price: 10".
        setText(caption + value);
    }
}
