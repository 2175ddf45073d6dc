/*
 * Each getSimInfo call reads the operator name from settings.
 */
package app.core.device;

import app.ui.fields.Settings;

/**
 * Stand-in for the phone the client would run on: a desktop has no SIM, so the carrier's name
 * comes from the player's settings.
 */
public class DeviceInfo {
    private final Settings settings;

    public DeviceInfo(Settings settings) {
        this.settings = settings;
    }

    public SimInfo getSimInfo() {
        return new SimInfo(settings.getOperatorName());
    }

    public static class SimInfo {
        private final String operatorName;

        SimInfo(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorName() {
            return operatorName;
        }
    }
}
