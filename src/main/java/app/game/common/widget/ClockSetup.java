/*
 * Five action callbacks; only onReveal carries data, a list of card indices.
 */
package app.game.common.widget;

import java.util.List;

/**
 * The player's actions at a three-card table, for the server.
 */
public interface ClockSetup {

    void onCall();

    void onConfirm();

    void onSkip();

    void onPass();

    void onReveal(List<Integer> cardIndices);
}
