package app.stub;

import app.game.core.net.GameServer;
import app.game.model.message.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game server: runs in the client's process and answers each request with the
 * messages a server would send.
 */
public class LocalGameServer implements GameServer {
    private final List<Message> outbox = new ArrayList<>();

    @Override
    public List<Message> poll(float delta) {
        List<Message> sent = new ArrayList<>(outbox);
        outbox.clear();
        return sent;
    }
}
