/*
 * Shows the player's mail list under a header that holds a back button, a title and a badge, all
 * on the screen layer. The layout is built once and kept in root. Root is put back on the layer on
 * every build, and the shared mail list panel gets the current mails each time. While the screen
 * shows, server messages are handed to the lobby screen. The back button returns to the lobby
 * through showLobby, and getNotice scans the mails for the newest system mail.
 */
package app.game.ui.screens.market;

import app.game.base.context.AppContext;
import app.game.core.net.mail.OpenMailboxMessage;
import app.game.core.ui.ScreenLayer;
import app.game.core.ui.screen.BaseScreen;
import app.game.core.ui.screen.BuildContext;
import app.game.model.data.user.MailItem;
import app.game.model.message.Message;
import app.game.view.ImageFactory;
import app.ui.assets.AppAssets;
import app.ui.lobby.LobbyScreen;
import app.ui.market.BadgeGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's mails, newest first; a mail is read by touching it and deleted with its icon.
 */
public class MailboxScreen extends BaseScreen {
    /**
     * The mails the server sent, kept up to date by the lobby from the server's answers.
     */
    public List<MailItem> mails = new ArrayList<>();
    /**
     * True while the mailbox is the current screen.
     */
    public boolean showing;
    private final Group root = new Group();
    private final BadgeGroup badge;

    public MailboxScreen(AppContext services) {
        super(services);
        AppAssets assets = services.get(AppAssets.class);
        // The badge is made in the constructor, so getBadge can hand it out before the screen has
        // ever been built.
        badge = new BadgeGroup(assets, assets.thuIcon);
    }

    @Override
    protected void build(BuildContext context) {
        // This runs on every build, not only the first, so root goes back on the layer each time
        // the screen shows.
        services.get(ScreenLayer.class).addActor(root);
        // The built flag makes a later visit reuse the same actors. Without it, a second header
        // and list would be stacked into root.
        if (!built) {
            AppAssets assets = services.get(AppAssets.class);
            Image backButton = ImageFactory.createImage(assets.backButtonIcon);
            backButton.addListener(new MailboxBackListener(this));
            Table header = new Table();
            header.setBackground(assets.getMessageTabActive());
            header.add(backButton).size(68, 68).padLeft(20);
            header.add(new Label("HÒM THƯ", new Label.LabelStyle(assets.titleFont, Color.WHITE))).expandX();
            header.add(badge).size(76, 78).padRight(20);

            Table layout = new Table();
            layout.setFillParent(true);
            layout.top();
            layout.add(header).expandX().fillX().height(100);
            layout.row();
            // The list panel is the one instance held by the services. The header gets 100 units
            // and the list the rest, inset 10 at the top, 40 at each side and 20 at the bottom.
            layout.add(services.get(MailListPanel.class)).expand().fill().pad(10, 40, 20, 40);
            // Root takes the stage's size only at the first build.
            root.setSize(screenStage.getWidth(), screenStage.getHeight());
            root.addActor(layout);
            built = true;
        }
        // This sits outside the guard so the list shows the mails as they stand at every build,
        // including changes made while the screen was hidden.
        services.get(MailListPanel.class).setMails(mails);
    }

    @Override
    protected Group getRoot() {
        return root;
    }

    @Override
    public void onShow() {
        showing = true;
    }

    @Override
    public void detach() {
        // Clearing the flag here makes showing true only between onShow and the next detach.
        showing = false;
        super.detach();
    }

    /**
     * The lobby handles the server's messages while its mailbox shows, but for the ones that ask
     * for the mailbox, which is shown already.
     */
    @Override
    public List<Message> handleMessages(List<Message> messages) {
        // The list is copied first so that removeIf leaves the caller's list unchanged.
        List<Message> others = new ArrayList<>(messages);
        others.removeIf(message -> message instanceof OpenMailboxMessage);
        // Whatever the lobby returns is passed back as this screen's result.
        return services.get(LobbyScreen.class).handleMessages(others);
    }

    void showLobby() {
        navigator.show(services.get(LobbyScreen.class));
    }

    public BadgeGroup getBadge() {
        return badge;
    }

    /**
     * The body of the newest system mail, or an empty text when there is none.
     */
    public String getNotice() {
        // A null list gives the empty text, just as a list with no system mail does.
        if (mails == null) {
            return "";
        }
        MailItem newest = null;
        for (MailItem mail : mails) {
            // Boolean.TRUE.equals treats a null isSystem as false. The strict comparison keeps the
            // first of several mails that share the newest time: with times 5, 9 and 9, the first
            // mail at 9 wins.
            if (Boolean.TRUE.equals(mail.isSystem()) && (newest == null || mail.getTime() > newest.getTime())) {
                newest = mail;
            }
        }
        return newest == null ? "" : newest.getBody();
    }
}
