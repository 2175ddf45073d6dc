/*
 * Shows the player's dice round history as a table: a fixed header row, and below it a vertically
 * scrolling list with one row per HistoryEntry followed by a thin divider. HistoryController owns
 * the dialog and pushes data through setRecords, which sorts the list and rebuilds every row from
 * scratch. Header cells and row cells use the same six column widths so the columns line up.
 */
package app.dice.ui;

import app.game.client.AmountFormatter;
import app.game.client.model.dice.HistoryEntry;
import app.ui.AvatarDialog;
import app.ui.DialogStyle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.Collections;
import java.util.Date;
import java.util.List;

class HistoryDialog extends AvatarDialog {
    private final DialogStyle config;
    final HistoryController controller;
    private Table rowsTable;
    /**
     * Last list passed to setRecords, kept as given after it is sorted in place; null means no
     * rows.
     */
    public List<HistoryEntry> records;

    public HistoryDialog(HistoryController controller, float parentWidth, float parentHeight, DialogStyle style) {
        super("LỊCH SỬ TÀI XỈU", style);
        this.controller = controller;
        this.config = style;

        padBottom(config.background.getBottomHeight());
        padTop(config.background.getTopHeight() + 105);
        padRight(config.background.getRightWidth() + 30);
        padLeft(config.background.getLeftWidth() + 8);
        Label.LabelStyle whiteLabelStyle = new Label.LabelStyle();
        whiteLabelStyle.font = controller.assets.semiboldFont;
        whiteLabelStyle.fontColor = Color.WHITE;

        Table header = new Table();
        // A nine-patch with 8-pixel fixed borders lets the header background stretch to 900 by 60
        // without distorting its corners.
        NinePatch headerPatch = new NinePatch(controller.assets.dailyTitleBg, 8, 8, 8, 8);
        header.setBackground(new NinePatchDrawable(headerPatch));

        Label roundLabel = new Label("Lượt", whiteLabelStyle);
        roundLabel.setAlignment(Align.center);

        // The column widths 25, 40, 40, 30, 40, 40 are repeated in rebuildRows in the same order,
        // so the two lists must change together.
        header.add(roundLabel).expand().fill().width(25);


        Label timeHeaderLabel = new Label("Thời gian", whiteLabelStyle);
        timeHeaderLabel.setAlignment(Align.center);
        Label betLabel = new Label("Cược", whiteLabelStyle);
        betLabel.setAlignment(Align.center);
        header.add(timeHeaderLabel).expand().fill().width(40);
        header.add(betLabel).expand().fill().width(40);


        Label resultHeaderLabel = new Label("Kết quả", whiteLabelStyle);
        resultHeaderLabel.setAlignment(Align.center);
        header.add(resultHeaderLabel).expand().fill().width(30);

        Label refundLabel = new Label("Trả lại", whiteLabelStyle);
        refundLabel.setAlignment(Align.center);
        header.add(refundLabel).expand().fill().width(40);


        Label winLossLabel = new Label("Thắng/Thua", whiteLabelStyle);
        winLossLabel.setAlignment(Align.center);
        header.add(winLossLabel).expand().fill().width(40);

        rowsTable = new Table();
        rowsTable.top();
        ScrollPane scrollPane = new ScrollPane(rowsTable);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setFadeScrollBars(false);

        Table table = new Table();
        table.defaults().top();

        // Header and list share the 900 width. The list is held at 400 tall, and each entry takes
        // 62 including its divider, so six entries (372) fit and a seventh (434) starts scrolling.
        table.add(header).width(900).height(60).top().padTop(20);
        table.row();
        table.add(scrollPane).width(900).expand().fill().height(400);

        // Negative top padding pulls the content 5 pixels upward.
        getContentTable().add(table).expand().fill().top().padTop(-5);

    }


    public void setRecords(List<HistoryEntry> records) {
        this.records = records;
        // Sorting uses HistoryEntry's natural order and reorders the caller's list itself.
        if (records != null)
            Collections.sort(records);
        rebuildRows();
    }

    private void rebuildRows() {
        // Clearing first makes each call fully replace the rows; with null records the list ends
        // empty.
        rowsTable.clear();
        rowsTable.top();
        if (records != null) {
            Label.LabelStyle whiteLabelStyle = new Label.LabelStyle();
            whiteLabelStyle.font = controller.assets.font15;
            whiteLabelStyle.fontColor = Color.WHITE;


            for (HistoryEntry item : records) {
                Table row = new Table();

                Label numberLabel = new Label(item.getRound().toString(), whiteLabelStyle);
                // getTime is passed to Date as milliseconds since the epoch and formatted by the
                // AmountFormatter from the context.
                Label timeLabel = new Label(controller.injector.get(AmountFormatter.class).formatDate(new Date(item.getTime())), whiteLabelStyle);

                // Bets become one line per side that has a value, joined by a newline: a Tài bet
                // of 100 alone gives "Tài: 100", adding a Xỉu bet of 50 gives "Tài: 100\nXỉu: 50",
                // and with neither the cell is blank.
                String bettedValue = "";
                if(item.getTaiBet() != null) {
                    if(!bettedValue.equalsIgnoreCase("")) {
                        bettedValue += "\n";
                    }
                    bettedValue +=  "Tài: "+ item.getTaiBet();
                }
                if(item.getXiuBet() != null) {
                    if(!bettedValue.equalsIgnoreCase("")) {
                        bettedValue += "\n";
                    }
                    bettedValue +=  "Xỉu: "+ item.getXiuBet();
                }

                Label totalBetLabel = new Label(bettedValue, whiteLabelStyle);

                // Sums above 10 show as Tài and all others as Xỉu, the same split ResultUpdater
                // applies to a live roll.
                Label resultLabel = new Label(item.getResult() > 10 ? "Tài" : "Xỉu", whiteLabelStyle);

                // Refunds use the same per-side join as the bet cell.
                String returnValue = "";
                if(item.getTaiRefund() != null) {
                    if(!returnValue.equalsIgnoreCase("")) {
                        returnValue += "\n";
                    }
                    returnValue +=  "Tài: "+ item.getTaiRefund();
                }
                if(item.getXiuRefund() != null) {
                    if(!returnValue.equalsIgnoreCase("")) {
                        returnValue += "\n";
                    }
                    returnValue +=  "Xỉu: "+ item.getXiuRefund();
                }

                Label returnValueLabel = new Label(returnValue, whiteLabelStyle);

                // Wins get a plus sign and losses a minus sign, so an entry with both shows two
                // lines.
                String winOrLoseValue = "";
                if(item.getWinAmount() != null) {
                    if(!winOrLoseValue.equalsIgnoreCase("")) {
                        winOrLoseValue += "\n";
                    }
                    winOrLoseValue +=  "+"+ item.getWinAmount();
                }
                if(item.getLossAmount() != null) {
                    if(!winOrLoseValue.equalsIgnoreCase("")) {
                        winOrLoseValue += "\n";
                    }
                    winOrLoseValue +=  "-"+ item.getLossAmount();
                }

                Label winOrLoseValueLabel = new Label(winOrLoseValue, whiteLabelStyle);

                row.add(numberLabel).expand().fill().width(25);
                numberLabel.setAlignment(Align.center);

                row.add(timeLabel).expand().fill().width(40);
                timeLabel.setAlignment(Align.center);
                row.add(totalBetLabel).expand().fill().width(40);
                totalBetLabel.setAlignment(Align.center);
                row.add(resultLabel).expand().fill().width(30);
                resultLabel.setAlignment(Align.center);
                row.add(returnValueLabel).expand().fill().width(40);
                returnValueLabel.setAlignment(Align.center);
                row.add(winOrLoseValueLabel).expand().fill().width(40);
                winOrLoseValueLabel.setAlignment(Align.center);
                // Each entry adds two table rows, the 60-high content row and a 2-high divider
                // image, so row() is called twice per loop.
                rowsTable.add(row).height(60).expandX().fillX().top();
                rowsTable.row();
                rowsTable.add(new Image(controller.assets.horizontalLine)).expandX().fillX().height(2);
                rowsTable.row();
            }
        }

    }

}
