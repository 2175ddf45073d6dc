/*
 * Lists accounts in a scrollable table: a fixed header row sits over a vertically scrolling list,
 * and each account gets a row of text fields, a link icon and a transfer button. Clicks on those
 * icons go to OpenLinkListener and TransferClickListener, each holding its row's Account.
 * setAccounts replaces the list and rebuilds every row. layout attaches the header-and-list block
 * to whichever table it is given, starting with this table itself.
 */
package app.ui.history;

import app.game.Injector;
import app.game.base.api.account.Account;
import app.game.client.AmountFormatter;
import app.game.client.assets.ListAssets;
import app.ui.Attachable;
import app.ui.assets.AppAssets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.List;

public class AccountTable extends Table implements Attachable {

    AppAssets assets;
    /**
     * Holds the header and the scroll pane; it is built once and moved between tables by layout.
     */
    private Table rootTable;
    private Table rowsTable;
    private List<Account> accounts;
    private AmountFormatter moneyFormatter;


    public AccountTable(AppAssets assets) {
        this.assets = assets;
        moneyFormatter = Injector.getInstance().get(AmountFormatter.class);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = assets.semiboldFont;
        labelStyle.fontColor = Color.WHITE;

        Table header = new Table();
        // A nine-patch with 8-pixel borders lets the header background stretch to the row width
        // without distorting its corners.
        NinePatch pinkPatch = new NinePatch( assets.dailyTitleBg, 8, 8, 8, 8);
        header.setBackground(new NinePatchDrawable(pinkPatch));

        Label agentHeaderLabel = new Label("Đại lý", labelStyle);
        agentHeaderLabel.setAlignment(Align.center);
        Label accountHeaderLabel = new Label("Tài khoản", labelStyle);
        accountHeaderLabel.setAlignment(Align.center);
        // Header widths 50, 80, 80, 60 line up with the four text cells in refreshRows, and the
        // last header cell, 70 wide, sits over the icon and button cells.
        header.add(agentHeaderLabel).expand().fill().width(50);
        header.add(accountHeaderLabel).expand().fill().width(80);


        Label phoneHeaderLabel = new Label("SDT", labelStyle);
        phoneHeaderLabel.setAlignment(Align.center);
        header.add(phoneHeaderLabel).expand().fill().width(80);

        Label addressHeaderLabel = new Label("Địa chỉ", labelStyle);
        addressHeaderLabel.setAlignment(Align.center);
        header.add(addressHeaderLabel).expand().fill().width(60);

        Label facebookHeaderLabel = new Label("Facebook", labelStyle);
        facebookHeaderLabel.setAlignment(Align.center);
        header.add(facebookHeaderLabel).expand().fill().width(70);

        rowsTable = new Table();
        rowsTable.top();
        ScrollPane scrollPane = new ScrollPane(rowsTable);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setFadeScrollBars(false);

        rootTable = new Table();
        rootTable.top();
        rootTable.add(header).height(62).expandX().fillX().top();
        rootTable.row();
        rootTable.add(scrollPane).expand().fill().top();

        // Places rootTable into this table, so the widget can be used as soon as it is
        // constructed.
        layout(this);
    }

    private void refreshRows() {
        // Each refresh rebuilds every row from the current list; null leaves the list empty.
        rowsTable.clear();
        rowsTable.top();
        if(accounts != null) {
            Label.LabelStyle whiteLabelStyle = new Label.LabelStyle();
            whiteLabelStyle.font = assets.font15;
            whiteLabelStyle.fontColor = Color.WHITE;

            Label.LabelStyle yellowLabelStyle = new Label.LabelStyle();
            yellowLabelStyle.font = assets.font15;
            yellowLabelStyle.fontColor = Color.YELLOW;
            int i = 0;
            for (Account item : accounts) {
                Table row = new Table();
                Label nameLabel = new Label( item.getFullName(), whiteLabelStyle);
                Label usernameLabel = new Label( item.getUsername(), whiteLabelStyle);
                Label phoneLabel = new Label(item.getPhone(), whiteLabelStyle);
                Label addressLabel = new Label(item.getAddress(), whiteLabelStyle);
                Image facebookButton = new Image(assets.dailyFacebookIcon);
                Image transferButton = new Image(assets.transferButton);

                // Each listener captures its own Account, so a click acts on the account of the
                // row it belongs to.
                facebookButton.addListener(new OpenLinkListener(this,item));
                transferButton.addListener(new TransferClickListener(this,item));



                nameLabel.setAlignment(Align.center);
                usernameLabel.setAlignment(Align.center);
                phoneLabel.setAlignment(Align.center);
                addressLabel.setAlignment(Align.center);

                row.add(nameLabel).expand().fill().width(50);
                // A negative left padding of 30 pulls the username and phone cells into the
                // previous cell's space.
                row.add(usernameLabel).expand().fill().width(80).center().padLeft(-30);
                row.add(phoneLabel).expand().fill().width(80).center().padLeft(-30);
                row.add(addressLabel).expand().fill().width(60).left();


                row.add(facebookButton).size(28, 28);
                row.add(transferButton).size(80, 42).padLeft(10);
                rowsTable.add(row).height(62).expandX().fillX().top();

                // alternate row backgrounds
                if (i % 2 == 0)
                    row.setBackground(new TextureRegionDrawable(ListAssets.getInstance().evenRowBackground));
                else
                    row.setBackground(new TextureRegionDrawable(ListAssets.getInstance().oddRowBackground));
                i++;
                rowsTable.row();

            }
        }
    }


    /**
     * Keeps the given list as is and redraws immediately; passing null clears all rows.
     */
    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
        refreshRows();
    }

    @Override
    public void layout(Table altContentTable) {
        // Clearing the target first removes any earlier content. An actor has a single parent in
        // scene2d, so adding rootTable here takes it out of its previous table.
        altContentTable.clear();
        altContentTable.add(rootTable).expand().fill().top();
    }
}
