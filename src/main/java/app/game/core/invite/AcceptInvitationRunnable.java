/*
 * Runs when the player accepts an invitation: it puts up the loading overlay for at most five
 * seconds, then asks the server to join the invited game and table.
 */
package app.game.core.invite;

import app.game.core.net.GameServer;
import app.game.core.net.lobby.TableInfo;
import app.game.core.ui.overlay.LoadingOverlay;

class AcceptInvitationRunnable implements Runnable {
    final InviteHandler owner;
    final TableInfo table;

    AcceptInvitationRunnable(InviteHandler inviteHandler, TableInfo table) {
        this.owner = inviteHandler;
        this.table = table;
    }

    @Override
    public void run() {
        owner.services.get(LoadingOverlay.class).show(5);
        owner.services.get(GameServer.class).joinTable(table.getGameId(), table.getTableId());
    }
}
