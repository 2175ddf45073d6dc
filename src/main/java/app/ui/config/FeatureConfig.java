/*
 * Holds a single on or off flag, fixed when the object is built.
 */
package app.ui.config;

/**
 * Whether the server offers phone cards grouped by carrier.
 */
public class FeatureConfig {
    private final boolean enabled;

    public FeatureConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
