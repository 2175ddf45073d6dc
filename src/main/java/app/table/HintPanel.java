/*
 * A label fixed to one instruction text, made from nothing but a style.
 */
package app.table;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * How to arrange the rows, shown while the player arranges them.
 */
public class HintPanel extends Label {

    public HintPanel(LabelStyle style) {
        super("Chạm hai lá bài để đổi chỗ. Chi 1 phải mạnh hơn chi 2, chi 2 mạnh hơn chi 3.", style);
    }
}
