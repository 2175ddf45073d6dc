/*
 * Shows three numbered marks, gold for the selected card indices and gray for the rest.
 */
package app.game.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * Which of the player's three cards a reveal shows; the selected ones are lit.
 */
public class CardSelector extends Table {
    private final Label[] marks = new Label[3];
    private final List<Integer> selected = new ArrayList<>();

    public CardSelector(Label.LabelStyle style) {
        for (int i = 0; i < marks.length; i++) {
            // The marks read 1 to 3, while the indices passed to select start at 0.
            marks[i] = new Label(String.valueOf(i + 1), style);
            add(marks[i]).pad(6);
        }
        pack();
    }

    public void select(List<Integer> cardIndices) {
        selected.clear();
        selected.addAll(cardIndices);
        for (int i = 0; i < marks.length; i++) {
            // Indices outside 0 to 2 are kept in the selection but light no mark, and duplicates
            // are kept as well.
            marks[i].setColor(selected.contains(i) ? Color.GOLD : Color.GRAY);
        }
    }

    public List<Integer> getSelected() {
        // Returns a copy, so callers cannot change the selection.
        return new ArrayList<>(selected);
    }
}
