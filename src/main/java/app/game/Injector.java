/*
 * One shared AppContext for the whole app, reached through getInstance and created when the class
 * loads.
 */
package app.game;

import app.game.base.context.AppContext;

/**
 * The application-wide registry of services, filled once at start.
 */
public class Injector extends AppContext {
    private static final Injector instance = new Injector();

    public static Injector getInstance() {
        return instance;
    }
}
