/*
 * A label, hidden at first, that shows one message at a time. Each show method replaces the text,
 * colour and size. A type shows gold, the alert red, ready green, a kind or the hint white, and a
 * strong kind orange.
 */
package app.table;

import app.game.Strings;

import cards.handrank.HandKind;
import cards.handrank.HandType;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * One message over the player's cards: the special hand, the "binh lủng" alert, ready, a hint, or
 * the kind of the row being revealed.
 */
public class InfoPanel extends Label {

    public InfoPanel(LabelStyle style) {
        super("", style);
        // No method here changes visibility, so the caller must show the label.
        setVisible(false);
    }

    public void showHandType(HandType type) {
        show(Strings.handType(type), Color.GOLD);
    }

    /**
     * describe only returns the name and leaves the label unchanged.
     */
    public String describe(HandKind kind) {
        return Strings.handKind(kind);
    }

    public void showAlert() {
        show("Binh lủng", Color.RED);
    }

    public void showReady() {
        show("Đã xếp xong", Color.GREEN);
    }

    public void showKind(HandKind kind) {
        show(describe(kind), Color.WHITE);
    }

    public void showStrongKind(HandKind kind) {
        show(describe(kind), Color.ORANGE);
    }

    public void showHint() {
        show("Hãy xếp bài", Color.WHITE);
    }

    private void show(String text, Color color) {
        setText(text);
        setColor(color);
        pack();
    }
}
