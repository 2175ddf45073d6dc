package app.game;

import app.game.core.ui.screen.BaseScreen;
import app.game.core.ui.screen.BuildContext;
import app.game.model.message.Message;

import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A current screen that keeps what it is handed.
 */
public class CapturingScreen extends BaseScreen {
    public final List<Message> received = new ArrayList<>();
    private final Group root = new Group();

    public CapturingScreen() {
        super(Injector.getInstance());
    }

    @Override
    protected void build(BuildContext context) {
    }

    @Override
    protected Group getRoot() {
        return root;
    }

    @Override
    public List<Message> handleMessages(List<Message> messages) {
        received.addAll(messages);
        return Collections.emptyList();
    }
}
