/*
 * Static helper that shows a SystemNoticeMessage's text through the DialogManager, filling each
 * null argument with its default.
 */
package app.game.core.net.lobby;

import app.game.Injector;
import app.game.core.ui.overlay.DialogManager;
import app.game.model.message.Message;

import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.Collections;
import java.util.Map;

/**
 * Shows a system notice in a popup. A null title, set of buttons or stage takes the default: "THÔNG
 * BÁO", one "Đóng" button, the application's stage.
 */
public class NoticeHandler {

    public static void handle(Message message, String title, Map<String, Runnable> options, Stage stage) {
        Injector services = Injector.getInstance();
        // The message must be a SystemNoticeMessage, or the cast throws. The default button map is
        // immutable, and its null action just closes the popup.
        services.get(DialogManager.class).showOptions(stage != null ? stage : services.get(Stage.class),
                title != null ? title : "THÔNG BÁO",
                Collections.singletonList(((SystemNoticeMessage) message).getText()),
                options != null ? options : Collections.singletonMap("Đóng", null));
    }
}
