/*
 * Drives the real GameApp one frame at a time against a LocalGameServer, with fixed 1280x720
 * graphics and a delta time that the test sets before each render. The constructor resets the
 * shared Injector and renders until a Stage is registered. After that, navigation helpers press
 * buttons through the stage, and recordRequests wraps the server in a proxy that logs each call
 * before forwarding it. Static search helpers walk the actor tree depth-first, so tests can find
 * buttons, labels and listeners by text, type or listener class name.
 */
package app.game;

import app.game.core.net.GameServer;
import app.game.core.ui.screen.BaseScreen;
import app.game.core.ui.screen.Navigator;
import app.stub.LocalGameServer;
import app.ui.lobby.LobbyScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The whole program on the headless backend with its stand-in server: a 1280x720 window whose
 * frames the test runs, and clicks that go through the stage as a player's would.
 */
public class TestGame {
    public final LocalGameServer server = new LocalGameServer();
    public final GameApp app = new GameApp(server);
    private final List<Object[]> requests = new ArrayList<>();
    private final Graphics graphics = new Graphics();

    public TestGame() {
        HeadlessGdx.start();
        // Set after start because the headless application installs its own graphics; this one
        // reports the fixed size and the delta the test controls.
        Gdx.graphics = graphics;
        // The Injector is a shared singleton, so without this an earlier TestGame's entries would
        // still be found.
        Injector.getInstance().clear();
        app.create();
        app.resize(1280, 720);
        // Zero-delta frames until the app has registered its Stage, so stage() is non-null once
        // the constructor returns.
        while (Injector.getInstance().get(Stage.class) == null) {
            frame(0);
        }
    }

    /**
     * Logs in from the login screen with "Chơi ngay", which shows the lobby.
     */
    public void playNow() {
        click(button(stage().getRoot(), "Chơi ngay"));
        frame(0);
    }

    /**
     * From the login screen (by play-now) or the lobby to the lobby itself, with the Tài Xỉu panel
     * that opens over it closed and the loading overlay waited out.
     */
    public void enterLobby() {
        if (!(current() instanceof LobbyScreen)) {
            playNow();
        }
        click(withListener(stage().getRoot(), "CloseImageListener"));
        run(2.1f);
    }

    /**
     * From the login screen or the lobby to a game's table: the Tài Xỉu panel that opens over the
     * lobby is closed first; then the requests are recorded.
     */
    public void joinTable(String game) {
        enterLobby();
        click(button(stage().getRoot(), game));
        recordRequests();
        frame(0);
    }

    /**
     * From now on the requests the screens send are recorded by name and first argument on their
     * way to the stand-in.
     */
    public void recordRequests() {
        Injector.getInstance().put(GameServer.class, (GameServer) Proxy.newProxyInstance(GameServer.class.getClassLoader(),
                new Class<?>[] {GameServer.class}, (proxy, method, args) -> {
                    requests.add(new Object[] {method.getName(), args == null ? null : args[0]});
                    return method.invoke(server, args);
                }));
    }

    /**
     * The first argument of the first recorded request of that name, or null.
     */
    public Object sent(String request) {
        for (Object[] sent : requests) {
            if (sent[0].equals(request)) {
                // A request with no arguments yields its own name, so a found call is never
                // reported as null: a logged {"leaveTable", null} returns "leaveTable".
                return sent[1] == null ? sent[0] : sent[1];
            }
        }
        return null;
    }

    /**
     * Runs frames of a thirtieth of a second until the condition holds, for at most 90 seconds.
     */
    public void runUntil(BooleanSupplier done) {
        // Thirty frames a second for 90 seconds is at most 2700 frames, and the condition is
        // checked before each one.
        for (int frame = 0; frame < 30 * 90 && !done.getAsBoolean(); frame++) {
            frame(1 / 30f);
        }
        // Checked again after the loop, since the last frame may have made it true.
        if (!done.getAsBoolean()) {
            throw new AssertionError("still waiting after 90 seconds");
        }
    }

    public BaseScreen current() {
        return Injector.getInstance().get(Navigator.class).getCurrent();
    }

    public Stage stage() {
        return Injector.getInstance().get(Stage.class);
    }

    public void frame(float delta) {
        graphics.delta = delta;
        app.render();
    }

    /**
     * Runs frames of a thirtieth of a second, the longest step the stage acts by.
     */
    public void run(float seconds) {
        // Runs ceil(seconds * 30) frames: 1 second gives 30 and 0.5 seconds gives 15.
        for (int frame = 0; frame < seconds * 30; frame++) {
            frame(1 / 30f);
        }
    }

    public void click(Actor actor) {
        // The actor's centre is turned into stage and then screen coordinates, because touchDown
        // and touchUp take screen coordinates with y measured from the top. The stage then
        // hit-tests, so whatever lies on top at that point gets the touch.
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        stage().stageToScreenCoordinates(point);
        stage().touchDown((int) point.x, (int) point.y, 0, 0);
        stage().touchUp((int) point.x, (int) point.y, 0, 0);
        frame(0);
    }

    /**
     * Focuses the field with a touch and types the text into it.
     */
    public void type(TextField field, String text) {
        click(field);
        for (char c : text.toCharArray()) {
            stage().keyTyped(c);
        }
    }

    /**
     * Delivers a click to the actor itself, as a touch would if nothing covered it.
     */
    public void fireClick(Actor actor) {
        // Fires touchDown and then touchUp straight at the actor, skipping the stage's hit test.
        // It uses local point (1, 1), near the lower-left corner, so listeners that check whether
        // the pointer is over the actor accept it.
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(stage());
            Vector2 point = actor.localToStageCoordinates(new Vector2(1, 1));
            event.setStageX(point.x);
            event.setStageY(point.y);
            actor.fire(event);
        }
        frame(0);
    }

    public static TextButton button(Group group, String text) {
        for (Actor actor : all(group)) {
            // Returns the first visible TextButton in depth-first order whose whole text matches;
            // hidden buttons are passed over.
            if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text) && actor.isVisible()) {
                return (TextButton) actor;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * The first actor under the group that has a listener of the given class.
     */
    public static Actor withListener(Group group, Class<?> listener) {
        return withListener(group, listener.getSimpleName());
    }

    /**
     * For listeners that are package-private in another package than the test's.
     */
    public static Actor withListener(Group group, String listener) {
        for (Actor actor : all(group)) {
            for (Object candidate : actor.getListeners()) {
                // Matched by simple class name, so the test needs no reference to the listener's
                // class.
                if (candidate.getClass().getSimpleName().equals(listener)) {
                    return actor;
                }
            }
        }
        throw new AssertionError("nothing listens with " + listener);
    }

    public static <T extends Actor> List<T> all(Group group, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Actor actor : all(group)) {
            if (type.isInstance(actor)) {
                found.add(type.cast(actor));
            }
        }
        return found;
    }

    public static List<String> texts(Group group) {
        List<String> texts = new ArrayList<>();
        for (Label label : all(group, Label.class)) {
            texts.add(label.getText().toString());
        }
        return texts;
    }

    /**
     * Pre-order walk: each child comes before its own descendants, siblings keep the group's child
     * order, and invisible actors are included.
     */
    private static List<Actor> all(Group group) {
        List<Actor> actors = new ArrayList<>();
        for (Actor child : group.getChildren()) {
            actors.add(child);
            if (child instanceof Group) {
                actors.addAll(all((Group) child));
            }
        }
        return actors;
    }

    private static class Graphics extends MockGraphics {
        float delta;

        @Override
        public int getWidth() {
            return 1280;
        }

        @Override
        public int getHeight() {
            return 720;
        }

        @Override
        public int getBackBufferWidth() {
            return 1280;
        }

        @Override
        public int getBackBufferHeight() {
            return 720;
        }

        /**
         * Returns whatever frame last stored, so frame(0) renders with no time passing.
         */
        @Override
        public float getDeltaTime() {
            return delta;
        }
    }
}
