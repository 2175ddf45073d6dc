/*
 * A column of three row labels with the third row on top. Marking a row turns it gold and the
 * others gray.
 */
package app.table;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * The three rows' names, the one being revealed marked.
 */
public class ActionPanel extends Table {
    private final Label[] rows = new Label[3];

    public ActionPanel(Label.LabelStyle style) {
        // The loop counts down from 2, so Chi 3 sits at the top of the table and Chi 1 at the
        // bottom, while rows[i] still holds Chi i+1.
        for (int i = 2; i >= 0; i--) {
            rows[i] = new Label("Chi " + (i + 1), style);
            add(rows[i]).pad(4);
            row();
        }
        pack();
    }

    public void resetMarks() {
        for (Label row : rows) {
            row.setColor(Color.GRAY);
        }
    }

    public void markFirstRow() {
        mark(0);
    }

    public void markSecondRow() {
        mark(1);
    }

    public void markThirdRow() {
        mark(2);
    }

    private void mark(int index) {
        // Resetting first leaves at most one row gold.
        resetMarks();
        rows[index].setColor(Color.GOLD);
    }
}
