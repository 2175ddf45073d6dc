/*
 * Ties the Tài Xỉu panel to the game server and the account. load builds or reuses the panel,
 * joins the dice room and shows the panel; unload clears it and leaves the room. The panel sends
 * bets and history requests back through the StageListener methods, which pass them to the server.
 * handleMessages filters each incoming batch: dice messages update the account balance and, while
 * the panel is open, the panel itself, and every other message is returned for other handlers.
 */
package app.dice.client.controller.dialog;

import app.dice.client.net.message.BetUpdate;
import app.dice.client.net.message.GameResult;
import app.dice.client.net.message.ResultResponse;
import app.dice.client.net.message.RoundInfo;
import app.dice.core.StageListener;
import app.dice.ui.SicBoPanel;
import app.game.base.api.ApiModule;
import app.game.base.context.AppContext;
import app.game.core.net.GameServer;
import app.game.model.account.Account;
import app.game.model.message.Message;

import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the Tài Xỉu panel, sends the player's requests to the server and hands the panel the
 * round's messages, whatever screen is current.
 */
public class CardCatalog implements StageListener {
    private final AppContext context;
    /**
     * Built lazily on the first load and reused by later loads, so its state outlives a single
     * opening.
     */
    private SicBoPanel panel;
    /**
     * Gates panel updates: round info, bet updates and result animations skip the panel while this
     * is false, though balances still update.
     */
    private boolean open;

    public CardCatalog(AppContext context) {
        this.context = context;
    }

    public void load() {
        if (panel == null) {
            panel = new SicBoPanel(context);
        }
        context.get(GameServer.class).joinDice();
        panel.buildUi();
        // Gives the panel the account before show, so it has the player's data when first drawn.
        panel.onData(account());
        panel.show(context.get(Stage.class), this, null, null);
        // Set last, so handleMessages passes round updates to the panel only after show has run.
        open = true;
    }

    /**
     * Stops the round's updates once the panel is taken off the stage.
     */
    public void unload() {
        // Cleared first, so messages handled from here on no longer reach the panel.
        open = false;
        panel.onClear();
        context.get(GameServer.class).leaveDice();
    }

    /**
     * The panel closed itself.
     */
    public void dismiss() {
        unload();
    }

    @Override
    public void placeBet(boolean tai, long amount) {
        context.get(GameServer.class).placeDiceBet(tai, amount);
    }

    @Override
    public void requestHistory() {
        context.get(GameServer.class).requestDiceHistory();
    }

    /**
     * Takes the Tài Xỉu messages out of the batch and returns the others.
     */
    public List<Message> handleMessages(List<Message> messages) {
        List<Message> others = new ArrayList<>();
        for (Message message : messages) {
            if (message instanceof RoundInfo) {
                if (open) {
                    panel.updateResult((RoundInfo) message);
                }
            } else if (message instanceof BetUpdate) {
                BetUpdate update = (BetUpdate) message;
                // A null balance means the update carries none; otherwise the gold is set with the
                // current time as its stamp.
                if (update.getBalance() != null) {
                    account().setGold(update.getBalance(), System.currentTimeMillis());
                }
                if (open) {
                    panel.applyBetUpdate(update);
                }
            } else if (message instanceof GameResult) {
                GameResult result = (GameResult) message;
                if (result.getBalance() != null) {
                    account().setGold(result.getBalance(), System.currentTimeMillis());
                }
                if (open) {
                    panel.startResultAnimation(result);
                }
            } else if (message instanceof ResultResponse) {
                // Checks panel rather than open, so a history reply is stored even while the panel
                // is closed, as long as it was loaded once.
                if (panel != null) {
                    panel.setModel((ResultResponse) message);
                }
            } else {
                // Unhandled messages keep their original order in the returned list.
                others.add(message);
            }
        }
        return others;
    }

    private Account account() {
        return context.get(ApiModule.class).get(Account.class);
    }
}
