/*
 * Lists the selectable health limits, each with a base max health in health points (two per heart)
 * and a label, plus a fixed cycle order used by the settings button.
 */
package com.torrorex.config;

public enum HealthMode {
    ONE_HEART(2.0D, "One Heart"),
    HALF_HEART(1.0D, "Half Heart"),
    OFF(20.0D, "Off");

    private final double maxHealth;
    private final String displayName;

    HealthMode(double maxHealth, String displayName) {
        this.maxHealth = maxHealth;
        this.displayName = displayName;
    }

    public double maxHealth() {
        return this.maxHealth;
    }

    public String displayName() {
        return this.displayName;
    }

    /**
     * OFF is the only mode for which the limiter does not force a base value.
     */
    public boolean limitsHealth() {
        return this != OFF;
    }

    public HealthMode next() {
        return switch (this) {
            case ONE_HEART -> HALF_HEART;
            case HALF_HEART -> OFF;
            case OFF -> ONE_HEART;
        };
    }
}
