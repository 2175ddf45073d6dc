/*
 * Turns an invitation into a two-button popup. Declining only closes the popup, while accepting
 * runs an AcceptInvitationRunnable that joins the table. The popup text names the inviter, the
 * game's title and the stake formatted as gold.
 */
package app.game.core.invite;

import app.game.base.context.AppContext;
import app.game.client.AmountFormatter;
import app.game.core.net.lobby.TableInfo;
import app.game.core.ui.overlay.DialogManager;
import app.game.model.GameType;

import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Asks the player whether to take an invitation to a table; accepting joins it.
 */
public class InviteHandler {
    final AppContext services;

    public InviteHandler(AppContext services) {
        this.services = services;
    }

    public void handle(String from, TableInfo table) {
        // Insertion order fixes the button order, decline then accept, and the null action just
        // closes the popup.
        Map<String, Runnable> options = new LinkedHashMap<>();
        options.put("Từ chối", null);
        options.put("Đồng ý", new AcceptInvitationRunnable(this, table));
        services.get(DialogManager.class).showOptions(services.get(Stage.class), "LỜI MỜI",
                Collections.singletonList(from + " mời bạn vào bàn " + GameType.fromId(table.getGameId()).getTitle()
                        + " cược " + services.get(AmountFormatter.class).format(table.getBet()) + " VÀNG."),
                options);
    }
}
