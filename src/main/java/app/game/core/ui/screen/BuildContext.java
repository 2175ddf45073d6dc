package app.game.core.ui.screen;

/**
 * Passed to a screen each time the navigator builds it.
 */
public class BuildContext {
}
