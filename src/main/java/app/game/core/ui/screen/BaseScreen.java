/*
 * Base class for screens run by the Navigator. The Navigator calls build, onShow and
 * refreshVisibility in that order, and calls detach when another screen replaces this one. The
 * context, the navigator and the stage are looked up once in the constructor, so Navigator and
 * Stage must be registered before any screen is created.
 */
package app.game.core.ui.screen;

import app.game.base.context.AppContext;
import app.game.model.message.Message;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.Collections;
import java.util.List;

/**
 * A screen whose root group the navigator puts on the screen layer. It gets the server's messages
 * while it is current.
 */
public abstract class BaseScreen {
    protected final AppContext services;
    protected final Navigator navigator;
    protected final Stage screenStage;
    /**
     * Set by the screen once its widgets exist, so later builds only refresh them.
     */
    protected boolean built;

    protected BaseScreen(AppContext services) {
        this.services = services;
        this.navigator = services.get(Navigator.class);
        this.screenStage = services.get(Stage.class);
    }

    protected abstract void build(BuildContext context);

    protected abstract Group getRoot();

    public void onShow() {
    }

    public void detach() {
        getRoot().remove();
    }

    public void refreshVisibility() {
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    /**
     * Returns the messages that the screen current after this call is to handle.
     */
    public List<Message> handleMessages(List<Message> messages) {
        return Collections.emptyList();
    }

    public void onPause() {
    }
}
