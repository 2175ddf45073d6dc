/*
 * Brings up one headless libGDX application per test JVM and puts a dynamic-proxy GL20 in place of
 * the real one, so rendering code runs with no display. The static flag and the synchronized start
 * make every later call return at once, so each test can call start freely.
 */
package app.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Starts one headless application for the tests, with a GL that accepts every call and reports
 * shaders as compiled and linked, so that textures, batches and stages can be made without a
 * display.
 */
public final class HeadlessGdx {
    private static boolean started;

    public static synchronized void start() {
        if (started) {
            return;
        }
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate keeps the headless loop from rendering by itself, so frames advance only
        // when a test calls render.
        config.updatesPerSecond = -1;
        new HeadlessApplication(new ApplicationAdapter() {
        }, config);
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    // Compile and link status queries get 1 written at index 0 of the result
                    // buffer, so shader programs report success.
                    if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                            && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                        ((IntBuffer) args[2]).put(0, 1);
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return false;
                    }
                    if (type == int.class) {
                        // glCreate and glGen calls return handle 1 rather than 0, which GL treats
                        // as no object.
                        return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
                    }
                    return type == String.class ? "" : null;
                });
        started = true;
    }

    private HeadlessGdx() {
    }
}
