/*
 * Immutable value holder for six on/off preferences, compared and hashed by value so two instances
 * with the same flags are interchangeable. A changed state is made by building a fresh instance,
 * and copyWithE builds one that differs only in psm while the original stays as it was.
 */
package app.prefs;

public final class AutoPsmPrefs {
    public final boolean enabled;
    public final boolean notify;
    public final boolean vibrate;
    public final boolean sound;
    public final boolean psm;
    public final boolean autoStart;
    
    public AutoPsmPrefs(boolean enabled, boolean notify, boolean vibrate, boolean sound, boolean psm, boolean autoStart) {
        this.enabled = enabled;
        this.notify = notify;
        this.vibrate = vibrate;
        this.sound = sound;
        this.psm = psm;
        this.autoStart = autoStart;
    }

    // Copy with only the psm flag replaced
    public static AutoPsmPrefs copyWithE(AutoPsmPrefs prefs, boolean psm) {
        boolean enabled = prefs.enabled;
        boolean notify = prefs.notify;
        boolean vibrate = prefs.vibrate;
        boolean sound = prefs.sound;
        boolean autoStart = prefs.autoStart;
        prefs.getClass();
        // Argument order must match the constructor: psm sits fifth, between sound and autoStart,
        // and the compiler cannot catch a swap of these same-typed booleans.
        return new AutoPsmPrefs(enabled, notify, vibrate, sound, psm, autoStart);
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AutoPsmPrefs)) return false;
        AutoPsmPrefs other = (AutoPsmPrefs) o;
        if (this.enabled != other.enabled) return false;
        if (this.notify != other.notify) return false;
        if (this.vibrate != other.vibrate) return false;
        if (this.sound != other.sound) return false;
        if (this.psm != other.psm) return false;
        if (this.autoStart != other.autoStart) return false;
        return true;
    }

    public final int hashCode() {
        // Each flag contributes 1231 for true or 1237 for false, the values Boolean.hashCode uses.
        // They are folded left to right with multiplier 31 in int arithmetic that wraps on
        // overflow, and the fields appear in the same order as equals checks them.
        return (((((((((enabled ? 1231 : 1237) * 31 + (notify ? 1231 : 1237)) * 31) + (vibrate ? 1231 : 1237)) * 31) + (sound ? 1231 : 1237)) * 31) + (psm ? 1231 : 1237)) * 31 + (autoStart ? 1231 : 1237));
    }

    public final String toString() {
        // Returns a fixed text with no flag values in it, so printed instances cannot be told
        // apart.
        return "AutoPsmPrefs(\u2588\u2588)";
    }
}
