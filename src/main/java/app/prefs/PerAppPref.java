/*
 * Immutable set of three boolean flags with field-by-field equals and a hashCode that combines
 * Boolean-style 1231/1237 values with multiplier 31 in the order enabled, visible, locked, so
 * equal flags always give equal hashes, as hash-based collections require.
 */
package app.prefs;

public final class PerAppPref {
    public final boolean enabled;
    public final boolean visible;
    public final boolean locked;

    public PerAppPref(boolean enabled, boolean visible, boolean locked) {
        this.enabled = enabled;
        this.visible = visible;
        this.locked = locked;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PerAppPref)) return false;
        return this.enabled == ((PerAppPref) o).enabled && this.visible == ((PerAppPref) o).visible && this.locked == ((PerAppPref) o).locked;
    }

    @Override
    public final int hashCode() {
        return ((((this.enabled ? 1231 : 1237) * 31) + (this.visible ? 1231 : 1237)) * 31) + (this.locked ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "PerAppPref(\u2588\u2588)";
    }
}
