/*
 * Wraps the settings received at login. Its nested Rules carries a single required level.
 */
package app.game.model.config;

/**
 * Settings the server sends at login.
 */
public class GameConfig {
    private final Rules rules;

    public GameConfig(Rules rules) {
        this.rules = rules;
    }

    public Rules getRules() {
        return rules;
    }

    /**
     * Static nested, so a Rules instance can be built without a GameConfig.
     */
    public static class Rules {
        private final int requiredLevel;

        public Rules(int requiredLevel) {
            this.requiredLevel = requiredLevel;
        }

        /**
         * The level from which the lobby shows its event, VIP and ranking buttons.
         */
        public int getRequiredLevel() {
            return requiredLevel;
        }
    }
}
