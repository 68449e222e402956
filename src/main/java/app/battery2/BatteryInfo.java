/*
 * Immutable snapshot of one battery reading as BatteryMonitor.getBatteryInfo fills it: plug state,
 * status-based charging flag, level in percent, low-battery flag, the raw temperature extra, the
 * charge counter and the monitor's stalled verdict. Equality and hashing cover all seven fields,
 * so two snapshots are equal only when every reading matches.
 */
package app.battery2;

import app.prefs.Helpers;

public final class BatteryInfo {
    public final int capacity;
    public final boolean charging;

    /**
     * As BatteryMonitor builds it, this is the status-based flag, not isPlugged: a plugged battery
     * reported full gives false here.
     */
    public final boolean isCharging() {
        return charging;
    }
    public final boolean isPlugged;
    public final float levelPercent;
    public final boolean lowBattery;
    public final boolean stalled;
    public final int temperature;

    public BatteryInfo(boolean isPlugged, boolean charging, float levelPercent, boolean lowBattery, int temperature, int capacity, boolean stalled) {
        this.isPlugged = isPlugged;
        this.charging = charging;
        this.levelPercent = levelPercent;
        this.lowBattery = lowBattery;
        this.temperature = temperature;
        this.capacity = capacity;
        this.stalled = stalled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryInfo)) {
            return false;
        }
        BatteryInfo info = (BatteryInfo) obj;
        // Float.compare treats two NaN levels as equal and tells 0.0 from -0.0, unlike ==.
        return this.isPlugged == info.isPlugged && this.charging == info.charging && Float.compare(this.levelPercent, info.levelPercent) == 0 && this.lowBattery == info.lowBattery && this.temperature == info.temperature && this.capacity == info.capacity && this.stalled == info.stalled;
    }

    @Override
    public final int hashCode() {
        // Booleans contribute 1231 or 1237, the same values Boolean.hashCode uses, folded in field
        // order with multiplier 31.
        return (((Helpers.hashFloat(((this.isPlugged ? 1231 : 1237) * 31 + (this.charging ? 1231 : 1237)) * 31, this.levelPercent, 31) + (this.lowBattery ? 1231 : 1237)) * 31 + this.temperature) * 31 + this.capacity) * 31 + (this.stalled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "BatteryInfo(\u2588\u2588)";
    }
}
