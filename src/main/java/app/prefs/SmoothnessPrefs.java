/*
 * Immutable group of three boolean flags with value equality over all three; toString masks their
 * values.
 */
package app.prefs;

public final class SmoothnessPrefs {
    public final boolean keepEnabled;
    public final boolean keepOnCharge;
    public final boolean keepOnLowBattery;

    public SmoothnessPrefs(boolean keepEnabled, boolean keepOnCharge, boolean keepOnLowBattery) {
        this.keepEnabled = keepEnabled;
        this.keepOnCharge = keepOnCharge;
        this.keepOnLowBattery = keepOnLowBattery;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SmoothnessPrefs)) return false;

        SmoothnessPrefs that = (SmoothnessPrefs) other;

        if (this.keepEnabled != that.keepEnabled) return false;
        if (this.keepOnCharge != that.keepOnCharge) return false;
        return this.keepOnLowBattery == that.keepOnLowBattery;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 1231 for true or 1237 for false, folded in with 31. For example, true,
        // false, true gives (31*1231+1237)*31+1231 = 1222569.
        int result = keepEnabled ? 1231 : 1237;
        int multiplier = 31;
        result = multiplier * result + (keepOnCharge ? 1231 : 1237);
        result = multiplier * result + (keepOnLowBattery ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        return "KeepSmoothnessPrefs(\u2588\u2588)";
    }
}
