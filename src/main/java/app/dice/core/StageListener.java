/*
 * Implemented by CardCatalog, which forwards both requests to the game server.
 */
package app.dice.core;

/**
 * Receives what the player asks for on the Tài Xỉu panel.
 */
public interface StageListener {

    /**
     * tai is true for a bet on Tài (11 or more), false for Xỉu (10 or less).
     */
    void placeBet(boolean tai, long amount);

    void requestHistory();
}
