package app.game.base.api;

import app.game.base.context.AppContext;

/**
 * Cache of the data the server sent, keyed by its class; cleared when the connection is lost.
 */
public class ApiModule extends AppContext {
}
