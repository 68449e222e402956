package app.prefs;

/** Keep-screen-on switch, and whether it applies only while charging. */
public final class StayOnPrefs {
    public final boolean enabled;
    public final boolean whileCharging;

    public StayOnPrefs(boolean enabled, boolean whileCharging) {
        this.enabled = enabled;
        this.whileCharging = whileCharging;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StayOnPrefs)) return false;
        StayOnPrefs that = (StayOnPrefs) other;
        return this.enabled == that.enabled && this.whileCharging == that.whileCharging;
    }

    @Override
    public final int hashCode() {
        return (enabled ? 1231 : 1237) * 31 + (whileCharging ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "StayOnPrefs(\u2588\u2588)";
    }
}
