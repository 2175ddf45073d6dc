/*
 * Builds a scrolling list of mail rows. Each setMails call clears the list table and rebuilds one
 * row per mail in MailItem.COMPARATOR order. A row shows the avatar, a title line with a new or
 * seen icon, the body text, the date and a delete icon. Taps on the row go to an ItemClickListener
 * and taps on the icon to a DeleteItemListener; both only send requests to the server, so the
 * shown list changes only on the next setMails call.
 */
package app.game.ui.screens.market;

import app.game.Injector;

import app.game.model.data.user.MailItem;
import app.ui.AvatarWidget;
import app.ui.assets.AppAssets;
import app.game.client.AmountFormatter;
import app.game.view.ImageFactory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A Table holding a single ScrollPane; every row goes into listTable inside it.
 */
public class MailListPanel extends Table {

    private AppAssets assets;
    /**
     * Rows are added here rather than to the panel, so they scroll.
     */
    private Table listTable;

    public MailListPanel(AppAssets assets) {
        this.assets = assets;

        listTable = new Table();
        // top() on both tables makes rows stack from the top when they are shorter than the pane.
        listTable.top();
        this.top();

        ScrollPane scrollPane = new ScrollPane(listTable);
        add(scrollPane).expand().fill().top();
    }

    /**
     * A null or empty list leaves the table blank. A non-empty list is sorted in place, so the
     * caller's list order changes too.
     */
    public void setMails(List<MailItem> items) {
        // Clearing comes first, so the old rows and their listeners go away even when the new list
        // is null or empty.
        listTable.clear();
        if(items != null && items.size() > 0) {
            // Row order follows MailItem.COMPARATOR.
            Collections.sort(items, MailItem.COMPARATOR);
            List<Table> rawPriceRows = new ArrayList<>();
            rawPriceRows.clear();

            for(MailItem item : items) {
                // Each row gets its own avatar widget, which starts on the default image.
                AvatarWidget avatar = ImageFactory.createAvatar(assets);
                avatar.showDefaultAvatar();

                // The sender name is also the title fallback below.
                String name = item.getSenderName();
                // The default avatar stays unless both the sender avatar and the sender name are
                // present.
                if(item.getSenderAvatar() != null && name != null) {
                    avatar.loadAvatar(item.getSenderAvatar(), name);
                }

                // Three label styles are built for each row; they differ only in color.
                Label.LabelStyle styleYellow = new Label.LabelStyle();
                styleYellow.font = assets.heavyFontBase;
                styleYellow.fontColor = Color.YELLOW;

                Label.LabelStyle styleWhite = new Label.LabelStyle();
                styleWhite.font = assets.heavyFontBase;
                styleWhite.fontColor = Color.WHITE;

                Label.LabelStyle styleGray = new Label.LabelStyle();
                styleGray.font = assets.heavyFontBase;
                styleGray.fontColor = Color.GRAY;

                Label nameLabel = new Label("", styleWhite);
                Label messageLabel = new Label("", styleYellow);
                messageLabel.setWrap(true);
                // The subject is shown when it is non-empty, otherwise the sender name. A system
                // message shows "Hệ thống" in place of either.
                String message = name;
                if(item.getSubject() != null && !item.getSubject().isEmpty()) {
                    message = item.getSubject();
                }

                // A null subject together with a null sender name leaves the title label empty, as
                // it was created.
                if(message != null) {
                    messageLabel.setText(message);
                }

                // isSystem and isRead return boxed Booleans, so they are checked for null before
                // unboxing.
                if(item.isSystem() != null && item.isSystem() == true) {
                    messageLabel.setText("Hệ thống");
                }

                // The body text, or empty when the body is null.
                String displayName = "";
                if(item.getBody() != null) {
                    displayName = item.getBody();
                }
                nameLabel.setText(displayName);

                // Only text longer than one character is capitalized. nameLabel already got the
                // raw text, so only contentLabel shows the capitalized form.
                if (displayName != "" && displayName.length() > 1)
                    displayName = capitalize(displayName);

                Label contentLabel = new Label(displayName, styleWhite);
                contentLabel.setWrap(true);
                // Fetched from the Injector for each row and used only to format the date.
                AmountFormatter amountFormatter = Injector.getInstance().get(AmountFormatter.class);
                // getTime is read as epoch milliseconds and shown as day-month-year with a 24-hour
                // clock.
                Label dateLabel = new Label(amountFormatter.formatDate(new Date(item.getTime().longValue()), "dd-MM-yyyy HH:mm"), styleGray);

                // middleTable is the row itself: the avatar, the info block and the delete icon
                // side by side.
                Table middleTable = new Table();
                middleTable.add(avatar).left().padLeft(10).padTop(30);

                Image newImage = new Image();
                // A mail whose read flag is null counts as unread and gets the new icon.
                if(item.isRead() != null && item.isRead() == true) {
                    newImage.setDrawable(new TextureRegionDrawable(assets.seenIcon));
                } else {
                    newImage.setDrawable(new TextureRegionDrawable(assets.newIcon));
                }
                Table infoTable = new Table();
                infoTable.add(messageLabel).growX().left().padLeft(20).padTop(5);
                // The icon sits in the title row's second column; the body and date below span
                // both columns.
                infoTable.add(newImage).size(126, 42).padLeft(65).padTop(25);
                infoTable.row();
                // The negative top pad pulls the body 3 units toward the title.
                infoTable.add(contentLabel).growX().left().padLeft(20).colspan(2).padTop(-3);
                infoTable.row();
                infoTable.add(dateLabel).left().colspan(2).padLeft(20).padBottom(10);

                infoTable.setTouchable(Touchable.enabled);
                middleTable.add(infoTable).expand().fill().left().padLeft(20);

                // With the info block untouchable, taps on it fall through to middleTable's item
                // listener. The delete icon in rightTable stays touchable and keeps its own
                // listener.
                infoTable.setTouchable(Touchable.disabled);
                Image deleteItem = ImageFactory.createImage(assets.deleteMessageIcon);
                Table rightTable = new Table();
                rightTable.defaults().space(8);
                rightTable.add(deleteItem);

                rawPriceRows.add(middleTable);
                middleTable.setTouchable(Touchable.enabled);
                // Registered on the whole row, so a tap anywhere on it marks the mail read, except
                // a delete tap, which DeleteItemListener stops.
                middleTable.addListener(new ItemClickListener(this, item));
                // The delete listener gets the full list as well as the item, so it can act on the
                // list this table was built from.
                deleteItem.addListener(new DeleteItemListener(this, item, deleteItem, items));
                // expand().right() pushes the delete icon to the row's right edge.
                middleTable.add(rightTable).expand().right().padRight(20);
                middleTable.setTouchable(Touchable.enabled);
                middleTable.setBackground(assets.getContentBgPatch());
                // Each row fills the width at a fixed height of 140 with 10 above it; row() ends
                // the line, so the next mail goes below.
                listTable.add(middleTable).expandX().fillX().height(140).padTop(10);
                listTable.row();

            }
        }
    }

    /**
     * Upper-cases the first char and keeps the rest, so "hello" becomes "Hello". charAt(0) needs
     * at least one char, and setMails only calls it on text of two or more.
     */
    public static String capitalize(String str) {
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }
}
