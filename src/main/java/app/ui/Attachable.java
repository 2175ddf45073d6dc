/*
 * Implementers place their content into the table that is passed to layout.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * A panel that lays its content out into a table.
 */
public interface Attachable {

    void layout(Table table);
}
