package app.prefs;

/**
 * Sensors-off switch, which sensors it watches (proximity, light) and the delay in seconds before
 * it acts.
 */
public final class SensorPrefs {
    public final boolean enabled;
    public final boolean useProximity;
    public final boolean useLight;
    public final int delay;

    public SensorPrefs(boolean enabled, boolean useProximity, boolean useLight, int delay) {
        this.enabled = enabled;
        this.useProximity = useProximity;
        this.useLight = useLight;
        this.delay = delay;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SensorPrefs)) return false;
        SensorPrefs that = (SensorPrefs) other;
        return this.enabled == that.enabled && this.useProximity == that.useProximity
                && this.useLight == that.useLight && this.delay == that.delay;
    }

    @Override
    public final int hashCode() {
        int result = enabled ? 1231 : 1237;
        result = result * 31 + (useProximity ? 1231 : 1237);
        result = result * 31 + (useLight ? 1231 : 1237);
        return result * 31 + delay;
    }

    @Override
    public final String toString() {
        return "SensorPrefs(\u2588\u2588)";
    }
}
