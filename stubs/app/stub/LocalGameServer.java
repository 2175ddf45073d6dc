package app.stub;

import app.game.core.net.GameServer;
import app.game.model.message.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game server: runs in the client's process and answers each request with the
 * messages a server would send. Its timers run on the delta that poll is given.
 */
public class LocalGameServer implements GameServer {
    private final List<Message> outbox = new ArrayList<>();
    private final Player player = new Player();
    private final TaiXiuTable taiXiu = new TaiXiuTable(player, outbox);

    @Override
    public List<Message> poll(float delta) {
        taiXiu.update(delta);
        List<Message> sent = new ArrayList<>(outbox);
        outbox.clear();
        return sent;
    }

    @Override
    public void joinDice() {
        taiXiu.join();
    }

    @Override
    public void leaveDice() {
        taiXiu.leave();
    }

    @Override
    public void placeDiceBet(boolean tai, long amount) {
        taiXiu.bet(tai, amount);
    }

    @Override
    public void requestDiceHistory() {
        taiXiu.sendHistory();
    }
}
