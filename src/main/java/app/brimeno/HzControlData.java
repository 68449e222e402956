/*
 * Immutable snapshot of refresh-rate control settings: support and mode flags, the top rate,
 * device profiles, control preferences and three display toggles. Equality and hashing cover every
 * field, so two snapshots built from the same inputs compare equal and can stand in for each other
 * as state. deviceProfiles is required while controlSettings may be null, and toString returns one
 * constant text for every instance.
 */
package app.brimeno;

import app.prefs.DeviceProfiles;
import app.prefs.HzControlPrefs;

public final class HzControlData {
    public final boolean supported;
    public final boolean autoMode;
    public final boolean rangeMode;
    public final boolean highRefresh;
    public final int maxHz;
    public final DeviceProfiles deviceProfiles;
    public final HzControlPrefs controlSettings;
    public final boolean showLabels;
    public final boolean showHints;
    public final boolean showDetails;

    public HzControlData(
            final boolean supported,
            final boolean autoMode,
            final boolean rangeMode,
            final boolean highRefresh,
            final int maxHz,
            final DeviceProfiles deviceProfiles,
            final HzControlPrefs controlSettings,
            final boolean showLabels,
            final boolean showHints,
            final boolean showDetails
    ) {
        // Throws on a null deviceProfiles, which is what lets hashCode call
        // deviceProfiles.hashCode() with no null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceProfiles, "deviceProfiles");
        this.supported = supported;
        this.autoMode = autoMode;
        this.rangeMode = rangeMode;
        this.highRefresh = highRefresh;
        this.maxHz = maxHz;
        this.deviceProfiles = deviceProfiles;
        this.controlSettings = controlSettings;
        this.showLabels = showLabels;
        this.showHints = showHints;
        this.showDetails = showDetails;
    }

    @Override
    public boolean equals(final Object other) {
        if (this==other) return true;
        if (!(other instanceof HzControlData)) return false;
        final HzControlData otherState = (HzControlData) other;
        if (this.supported!=otherState.supported) return false;
        if (this.autoMode!=otherState.autoMode) return false;
        if (this.rangeMode!=otherState.rangeMode) return false;
        if (this.highRefresh!=otherState.highRefresh) return false;
        if (this.maxHz!=otherState.maxHz) return false;
        // areEqual accepts null on either side, so two snapshots that both have null
        // controlSettings still match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deviceProfiles,otherState.deviceProfiles)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.controlSettings,otherState.controlSettings)) return false;
        if (this.showLabels!=otherState.showLabels) return false;
        if (this.showHints!=otherState.showHints) return false;
        if (this.showDetails!=otherState.showDetails) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Booleans contribute 1231 or 1237, the same values Boolean.hashCode uses; for example,
        // supported false then autoMode true gives 31*1237+1231 = 39578 after two steps. Overflow
        // simply wraps.
        int r = this.supported ? 1231 : 1237;
        r = 31*r+( this.autoMode ? 1231 : 1237);
        r = 31*r+( this.rangeMode ? 1231 : 1237);
        r = 31*r+( this.highRefresh ? 1231 : 1237);
        r = 31*r+this.maxHz;
        r = 31*r+this.deviceProfiles.hashCode();
        // A null controlSettings adds 0, which matches equals treating two nulls as equal.
        r = 31*r+(this.controlSettings == null ? 0 : this.controlSettings.hashCode());
        r = 31*r+( this.showLabels ? 1231 : 1237);
        r = 31*r+( this.showHints ? 1231 : 1237);
        r = 31*r+( this.showDetails ? 1231 : 1237);
        return r;
    }


    @Override
    public String toString() {
        // The text is the same for every instance, so logging this value cannot tell two states
        // apart.
        return "HzControlData(\u2588\u2588)";
    }
}
