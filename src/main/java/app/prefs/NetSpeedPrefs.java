/*
 * Immutable network speed settings: two flags, a StreamKind and a NetworkSpeedUnit. The
 * constructor copies visible, speedScope and speedMeasure into active, direction and unit, so each
 * pair always matches. equals and hashCode read only the first four fields, which is enough
 * because the copies follow from them.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

public final class NetSpeedPrefs {

    public final boolean enabled;

    public final boolean visible;

    public final StreamKind speedScope;

    public final NetworkSpeedUnit speedMeasure;
    /** The same values under the names the extras tab's renderer (ExtraStateCollector) reads. */
    public final boolean active;
    public final StreamKind direction;
    public final NetworkSpeedUnit unit;

    public NetSpeedPrefs(boolean enabled, boolean visible, StreamKind speedScope, NetworkSpeedUnit speedMeasure) {
        // A null scope or unit throws at construction, so the enum fields and hashCode never see
        // null.
        Intrinsics.checkNotNullParameter(speedScope, "speedScope");
        Intrinsics.checkNotNullParameter(speedMeasure, "speedMeasure");
        this.enabled = enabled;
        this.visible = visible;
        this.speedScope = speedScope;
        this.speedMeasure = speedMeasure;
        // active mirrors visible, not enabled.
        this.active = visible;
        this.direction = speedScope;
        this.unit = speedMeasure;
    }
    

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetSpeedPrefs)) {
            return false;
        }
        NetSpeedPrefs otherVal = (NetSpeedPrefs) other;
        if (this.enabled != otherVal.enabled) {
            return false;
        }
        if (this.visible != otherVal.visible) {
            return false;
        }
        // Enum values are singletons, so an identity comparison is enough.
        if (this.speedScope != otherVal.speedScope) {
            return false;
        }
        if (this.speedMeasure != otherVal.speedMeasure) {
            return false;
        }
        return true;
    }
    

    @Override
    public final int hashCode() {
       // Uses the same 31-based scheme as the other value types, with Boolean.hashCode's 1231 and
       // 1237 for the flags.
       return (((
               (
                       (this.enabled ? 1231 : 1237) * 31) +
                       (this.visible ? 1231 : 1237)
               ) * 31) + this.speedScope.hashCode()
       ) * 31 + this.speedMeasure.hashCode();
    }
    

    @Override
    public final String toString() {
       // The text is constant and shows no field values.
       return "NetSpeedPrefs(\u2588\u2588)";
    }
    
}
