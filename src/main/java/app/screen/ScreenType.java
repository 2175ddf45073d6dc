/*
 * MAIN is the only constant, so every value of this type names the player's own seat panel.
 */
package app.screen;

/**
 * Which seat panel a table screen builds: MAIN is the player's own.
 */
public enum ScreenType {
    MAIN
}
