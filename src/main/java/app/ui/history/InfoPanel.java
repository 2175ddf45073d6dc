/*
 * Builds a two-column table with bold headers above a scroll pane, then fills the scrolled inner
 * table from a card list on each setCards call.
 */
package app.ui.history;

import app.game.Injector;
import app.game.client.AmountFormatter;
import app.game.model.data.user.Card;
import app.ui.assets.AppAssets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.List;

/**
 * The exchange history: each phone card the player took for gold, its value and its code.
 */
public class InfoPanel extends Table {
    /**
     * Inner table owned by the scroll pane; only it is rebuilt, so the headers stay in place.
     */
    private final Table rows = new Table();
    private final Label.LabelStyle style;

    public InfoPanel(AppAssets assets) {
        style = new Label.LabelStyle(assets.font15, Color.WHITE);
        Label.LabelStyle headerStyle = new Label.LabelStyle(assets.semiboldFont, Color.WHITE);
        top();
        add(new Label("Mệnh giá", headerStyle)).expandX();
        add(new Label("Mã thẻ", headerStyle)).expandX();
        row();
        rows.top();
        add(new ScrollPane(rows)).colspan(2).expand().fill();
    }

    public void setCards(List<Card> cards) {
        // Clearing first makes each call replace the list rather than append to it; an empty list
        // leaves an empty scroll area.
        rows.clear();
        for (Card card : cards) {
            // The value cell's height of 40 sets the row's height, and the code cell shares that
            // row.
            rows.add(new Label(Injector.getInstance().get(AmountFormatter.class).format(card.getValue()), style)).expandX().height(40);
            rows.add(new Label(card.getCode(), style)).expandX();
            rows.row();
        }
    }
}
