/*
 * A label, hidden at first, that shows names from Strings. A hand type shows gold, a kind white,
 * and a highlighted kind orange. The show methods set the text, colour and size together.
 */
package app.table;

import app.game.Strings;

import cards.handrank.HandKind;
import cards.handrank.HandType;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * The name of what a seat's row or hand makes; the strong kinds in their own colour, and the
 * final hand dimmed when it is concealed.
 */
public class HandLabel extends Label {

    public HandLabel(LabelStyle style) {
        super("", style);
        // The show methods change text and colour but not visibility, so the caller must make the
        // label visible.
        setVisible(false);
    }

    public void showType(HandType type) {
        show(Strings.handType(type), Color.GOLD);
    }

    public void showKind(HandKind kind) {
        show(Strings.handKind(kind), Color.WHITE);
    }

    public void showHighlight(HandKind kind) {
        show(Strings.handKind(kind), Color.ORANGE);
    }

    public void reveal() {
        // reveal and conceal only change the colour and keep the current text.
        setColor(Color.WHITE);
    }

    public void conceal() {
        setColor(Color.GRAY);
    }

    private void show(String text, Color color) {
        setText(text);
        setColor(color);
        pack();
    }
}
