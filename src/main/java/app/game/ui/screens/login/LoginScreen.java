/*
 * Builds a login form once and reuses it. build adds the root group to the screen layer on every
 * call, but creates the fields and buttons only on the first, guarded by the inherited built flag.
 * The buttons hand off to listeners that read userField and passField, which are package-visible
 * for that. Server replies come back through handleMessages: an error hides the overlay the
 * listeners showed and pops up the server's text, and a reconnect is passed on to the lobby
 * screen.
 */
package app.game.ui.screens.login;

import app.game.base.context.AppContext;
import app.game.core.net.connection.ReconnectMessage;
import app.game.core.net.server.response.ErrorMessage;
import app.game.core.ui.ScreenLayer;
import app.game.core.ui.overlay.DialogManager;
import app.game.core.ui.overlay.LoadingOverlay;
import app.game.core.ui.screen.BaseScreen;
import app.game.core.ui.screen.BuildContext;
import app.game.model.message.Message;
import app.game.view.ButtonFactory;
import app.ui.assets.AppAssets;
import app.ui.lobby.LobbyScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.util.Collections;
import java.util.List;

/**
 * Play now, or log in with a username and password. A refused login shows the server's reason; a
 * reconnect logs in again through the lobby's saved login.
 */
public class LoginScreen extends BaseScreen {
    /**
     * Created with the screen and returned by getRoot, so it exists before build and stays the
     * same group across builds.
     */
    private final Group root = new Group();
    TextField userField;
    TextField passField;

    public LoginScreen(AppContext services) {
        super(services);
    }

    @Override
    protected void build(BuildContext context) {
        // Comes before the built check, so the root returns to the layer on every build even when
        // the form already exists.
        services.get(ScreenLayer.class).addActor(root);
        if (built) {
            return;
        }
        AppAssets assets = services.get(AppAssets.class);
        userField = new TextField("", assets.getTextFieldStyle());
        userField.setMessageText("Tên đăng nhập");
        passField = new TextField("", assets.getTextFieldStyle());
        passField.setMessageText("Mật khẩu");
        passField.setPasswordMode(true);
        passField.setPasswordCharacter('*');
        TextButton loginButton = ButtonFactory.createButton("Đăng nhập", assets.getButtonStyle());
        loginButton.addListener(new LoginClickListener(this));
        TextButton playNowButton = ButtonFactory.createButton("Chơi ngay", assets.getButtonStyleSecondary());
        playNowButton.addListener(new PlayNowClickListener(this));

        Table form = new Table();
        form.setBackground(assets.getLoginBgDrawable());
        form.add(new Label("ĐĂNG NHẬP", new Label.LabelStyle(assets.titleFont, Color.WHITE))).colspan(2).padBottom(20);
        form.row();
        form.add(userField).colspan(2).size(460, 90);
        form.row();
        form.add(passField).colspan(2).size(460, 90).padTop(10);
        form.row();
        form.add(playNowButton).size(220, 92).padTop(20);
        form.add(loginButton).size(220, 92).padTop(20).padLeft(20);
        // Packed before centering, so getWidth and getHeight give the form's real size. For
        // example, a 500 by 400 form on a 1280 by 720 stage is placed at (390, 160).
        form.pack();
        form.setPosition((screenStage.getWidth() - form.getWidth()) / 2, (screenStage.getHeight() - form.getHeight()) / 2);
        root.addActor(form);
        // Set only after the form is on the root, so later builds skip straight past the
        // construction.
        built = true;
    }

    @Override
    protected Group getRoot() {
        return root;
    }

    @Override
    public List<Message> handleMessages(List<Message> messages) {
        for (Message message : messages) {
            // Each error hides the overlay and opens its own dialog, so two errors in one batch
            // give two dialogs.
            if (message instanceof ErrorMessage) {
                services.get(LoadingOverlay.class).hide();
                services.get(DialogManager.class).showMessage(screenStage,
                        Collections.singletonList(((ErrorMessage) message).getText()));
            }
            if (message instanceof ReconnectMessage) {
                // Passed on as a single-element list; the lobby's return value is dropped.
                services.get(LobbyScreen.class).handleMessages(Collections.singletonList(message));
            }
        }
        // Always returns an empty list, whatever was handled.
        return Collections.emptyList();
    }
}
