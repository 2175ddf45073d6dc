/*
 * Shows a gold leaderboard: a fixed header row over a vertically scrolling list, with one row for
 * each gold entry in the current ranking data. The constructor builds the header and the empty
 * scroll list once. setData stores the ranking and calls rebuild, which clears the list and
 * recreates every row from scratch. Each row shows a rank icon or number, an avatar with a name
 * trimmed to fit, and the formatted amount next to a coin icon.
 */
package app.ui.market;

import app.game.Injector;
import app.game.client.AmountFormatter;
import app.game.model.CurrencyType;
import app.game.model.data.user.RankingData;
import app.game.model.data.user.RankingEntry;
import app.game.view.ImageFactory;
import app.ui.Attachable;
import app.ui.AvatarWidget;
import app.ui.assets.AppAssets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.List;

public class RankingTable extends Table implements Attachable {
    AppAssets assets;

    private Table listTable;

    private RankingData ranking;
    private Table rootTable;

    private AmountFormatter amountFormatter;

    public RankingTable(AppAssets assets) {
        this.assets = assets;

        // The formatter comes from the shared injector rather than from the constructor arguments;
        // rebuild uses it for each amount.
        amountFormatter = Injector.getInstance().get(AmountFormatter.class);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = assets.semiboldFont;
        style.fontColor = Color.WHITE;

        listTable = new Table();
        listTable.top();

        ScrollPane scrollPane = new ScrollPane(listTable);
        // Horizontal scrolling is off and vertical scrolling is on; the bars stay visible rather
        // than fading.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setFadeScrollBars(false);



        rootTable = new Table();
        rootTable.top();
        Table titleTable = new Table();
        titleTable.setBackground(new NinePatchDrawable(new NinePatch(assets.titleIcon, 4, 4, 4, 4)));
        Label topLabel = new Label("Top", style);
        topLabel.setAlignment(Align.center);

        // Header columns are 40, 260 and 70 wide, split by 4-unit vertical lines.
        titleTable.add(topLabel).expand().fill().width(40);
        titleTable.add(new Image(assets.lineIcon)).expandY().fillY().width(4);

        Label playLabel = new Label("Tên Đại gia", style);
        playLabel.setAlignment(Align.center);

        titleTable.add(playLabel).expand().fill().width(260);

        // Line dọc phân cách
        Image line2 = new Image(assets.lineIcon);
        titleTable.add(line2).expandY().fillY().width(4);

        Label xnLabel = new Label("Vàng", style);
        xnLabel.setAlignment(Align.center);
        titleTable.add(xnLabel).expand().fill().width(70);

        rootTable.add(titleTable).expandX().fillX().row();
        rootTable.add(scrollPane).expand().fill().top();
        // Empties this table before the root table becomes its only child.
        clear();

        top();
        add(rootTable).expand().fill().top();
    }

    /**
     * Replaces the ranking and redraws at once; passing null clears the list.
     */
    public void setData(RankingData ranking) {
        this.ranking = ranking;
        rebuild();
    }

    private void rebuild() {
        // Removes the previous rows so that repeated setData calls do not stack lists.
        listTable.clear();
        listTable.top();
        if (ranking != null) {

            Label.LabelStyle style = new Label.LabelStyle();
            style.font = assets.font15;
            style.fontColor = Color.WHITE;

            List<RankingEntry> entries = ranking.getEntries();

            for (RankingEntry entry : entries)
            {
                // Entries in any other currency are skipped and get no row or separator.
                if (entry.getCurrency() == CurrencyType.GOLD) {
                    Table row = new Table();

                    Table vipTable = new Table();
                    Label.LabelStyle vipStyle = new Label.LabelStyle();
                    vipStyle.font = assets.getHeavyFont();
                    vipStyle.fontColor = Color.YELLOW;

                    Label.LabelStyle nameStyle = new Label.LabelStyle();
                    nameStyle.font = assets.semiboldFont;
                    nameStyle.fontColor = Color.WHITE;

                    // Ranks 1 to 3 get their own icon images; any other rank, e.g. 4, is drawn as
                    // its number in yellow, all in a 26x36 cell.
                    if(entry.getRank() == 1) {
                        vipTable.add(new Image(assets.xhIcon1)).size(26, 36).center();
                    } else if(entry.getRank() == 2) {
                        vipTable.add(new Image(assets.xhIcon2)).size(26, 36).center();
                    } else if(entry.getRank() == 3) {
                        vipTable.add(new Image(assets.xhIcon3)).size(26, 36).center();
                    } else {
                        Label rankLabel = new Label(String.valueOf(entry.getRank()), vipStyle);
                        rankLabel.setAlignment(Align.center);
                        vipTable.add(rankLabel).size(26, 36).center();
                    }

                    AvatarWidget avatar = ImageFactory.createAvatar(assets);
                    row.add(vipTable).expand().fill().width(40);
                    row.add(new Image(assets.lineIcon)).expandY().fillY().width(2);

                    // The display name wins when present and not empty; otherwise the account name
                    // is used. capitalize needs a non-empty name.
                    String displayName = entry.getName();
                    if(entry.getDisplayName() != null && !entry.getDisplayName().isEmpty()) {
                        displayName = entry.getDisplayName();
                    }
                    Label nameLabel = new Label("", nameStyle);
                    // The label gets the capitalized, width-limited name, while the avatar is
                    // loaded with the unmodified name.
                    fitLabel(nameLabel, capitalize(displayName));
                    avatar.loadAvatar(entry.getAvatarId(), displayName);
                    nameLabel.setAlignment(Align.left);
                    Table infoTable = new Table();
                    infoTable.add(avatar).padLeft(5).padTop(40);
                    infoTable.add(nameLabel).padLeft(35).expandX().fillX();

                    // The amount text and the rank numbers share the yellow heavy style.
                    Label labelMoney = new Label(amountFormatter.format(entry.getAmount()), vipStyle);
                    labelMoney.setAlignment(Align.center);

                    Image coinIcon = new Image(assets.coinTopIcon);
                    Table moneyTable = new Table();
                    moneyTable.add(coinIcon).size(20, 20);
                    moneyTable.add(labelMoney).padLeft(5);

                    row.add(infoTable).expand().fill().width(390);
                    row.add(new Image(assets.lineIcon)).expandY().fillY().width(2);
                    row.add(moneyTable).expand().fill().width(70);
                    // Each row is 120 high with columns 40, 390 and 70 wide, and a 2-high
                    // horizontal line follows it as its own table row.
                    listTable.add(row).height(120).expandX().fillX().top();
                    listTable.row();
                    listTable.add(new Image(assets.horizontalLine)).expandX().fillX().height(2);
                    listTable.row();
                }
            }
        }
    }

    private void fitLabel(Label label, String text) {
        label.setText(text);
        // Drops one character per pass and appends "..." until the rendered width is at most 195,
        // so a name that is too wide by a few glyphs becomes a prefix plus "...". Text that
        // already fits is left as it is.
        while(label.getPrefWidth() > 195) {
            text = text.substring(0, text.length() - 1);
            label.setText(text + "...");
        }
    }

    public static String capitalize(String str) {
        // Upper-cases only the first character and leaves the rest unchanged, so "abc" becomes
        // "Abc" and "ABC" stays "ABC".
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }

    @Override
    public void layout(Table topPanel) {

    }
}
