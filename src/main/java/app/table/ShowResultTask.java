/*
 * A table of three left-aligned labels, Chi 3 above Chi 2 above Chi 1, each text prefixed with its
 * row name.
 */
package app.table;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * What each row makes while the player arranges them, the last row on top.
 */
public class ShowResultTask extends Table {
    private final Label back;
    private final Label middle;
    private final Label front;

    public ShowResultTask(Label.LabelStyle style) {
        back = new Label("", style);
        middle = new Label("", style);
        front = new Label("", style);
        add(back).left().expandX();
        row();
        add(middle).left().expandX();
        row();
        add(front).left().expandX();
    }

    /**
     * The arguments run from back to front. setResults("a", "b", "c") puts "Chi 3: a" on top and
     * "Chi 1: c" at the bottom.
     */
    public void setResults(String back, String middle, String front) {
        this.back.setText("Chi 3: " + back);
        this.middle.setText("Chi 2: " + middle);
        this.front.setText("Chi 1: " + front);
    }
}
