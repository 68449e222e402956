/*
 * Immutable set of tweak settings: two flags, three float levels and two more flags, with equality
 * and hashing over all seven fields and a fixed toString.
 */
package app.prefs;

public final class TweakPrefs {
    public final boolean autoMode;
    public final boolean enabled;
    public final float levelHigh;
    public final float levelLow;
    public final float levelMid;
    public final boolean gpsMode;
    public final boolean qdzPsm;

    /**
     * The parameter order differs from the field order: enabled comes before autoMode, and the
     * levels run low, mid, high.
     */
    public TweakPrefs(boolean enabled, boolean autoMode, float levelLow, float levelMid, float levelHigh, boolean gpsMode, boolean qdzPsm) {
        this.enabled = enabled;
        this.autoMode = autoMode;
        this.levelLow = levelLow;
        this.levelMid = levelMid;
        this.levelHigh = levelHigh;
        this.gpsMode = gpsMode;
        this.qdzPsm = qdzPsm;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TweakPrefs)) {
            return false;
        }
        TweakPrefs other = (TweakPrefs) obj;

        if (this.enabled != other.enabled) {
            return false;
        }
        if (this.autoMode != other.autoMode) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.levelLow, other.levelLow) != 0) {
            return false;
        }
        if (Float.compare(this.levelMid, other.levelMid) != 0) {
            return false;
        }
        if (Float.compare(this.levelHigh, other.levelHigh) != 0) {
            return false;
        }

        if (this.gpsMode != other.gpsMode) {
            return false;
        }
        return this.qdzPsm == other.qdzPsm;
    }

    public int hashCode() {
        // Folds the fields in the order enabled, autoMode, levelLow, levelMid, levelHigh, gpsMode,
        // qdzPsm, covering every field that equals compares.
        return (PrefUtils.mixFloatHash(PrefUtils.mixFloatHash(PrefUtils.mixFloatHash(((Boolean.hashCode(this.enabled) * 31) + Boolean.hashCode(this.autoMode)) * 31, this.levelLow, 31), this.levelMid, 31), this.levelHigh, 31)
                + Boolean.hashCode(this.gpsMode)) * 31 + Boolean.hashCode(this.qdzPsm);
    }

    public String toString() {
        // Returns fixed text with no field values.
        return "SettingsDBTweakPrefs(██)";
    }
}
