/*
 * Immutable snapshot that AutoPsmBindingSync renders: five flags and a LocationMode, with equality
 * over all six.
 */
package app.ui.autopsm;

import app.config2.LocationMode;

public final class AutoPsmUiState {
    public final boolean psmEnabled;
    public final boolean psmOnCharge;
    public final boolean psmOnData;
    public final boolean psmOnRoaming;
    public final boolean psmOnWifi;
    public final LocationMode locationMode;

    /**
     * Callers pass flags in this parameter order, which differs from the field declaration order.
     * A null locationMode is rejected by the Kotlin parameter check.
     */
    public AutoPsmUiState(boolean psmEnabled, boolean psmOnWifi, boolean psmOnData, boolean psmOnCharge, boolean psmOnRoaming, LocationMode locationMode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationMode, "locationMode");
        this.psmEnabled = psmEnabled;
        this.psmOnWifi = psmOnWifi;
        this.psmOnData = psmOnData;
        this.psmOnCharge = psmOnCharge;
        this.psmOnRoaming = psmOnRoaming;
        this.locationMode = locationMode;
    }

    /** The fields under the names AutoPsmActivity reads. */
    public final boolean isEnabled() {
        return this.psmEnabled;
    }

    public final boolean isIocEnabled() {
        return this.psmOnWifi;
    }

    public final boolean isGpsModeSupported() {
        return this.psmOnRoaming;
    }

    public final boolean isAccGranted() {
        return this.psmOnCharge;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoPsmUiState)) {
            return false;
        }
        AutoPsmUiState autoPsmUiState = (AutoPsmUiState) obj;
        // locationMode is compared with ==, that is, by reference.
        return this.psmEnabled == autoPsmUiState.psmEnabled && this.psmOnWifi == autoPsmUiState.psmOnWifi && this.psmOnData == autoPsmUiState.psmOnData && this.psmOnCharge == autoPsmUiState.psmOnCharge && this.psmOnRoaming == autoPsmUiState.psmOnRoaming && this.locationMode == autoPsmUiState.locationMode;
    }

    public final int hashCode() {
        // The flags fold as in a Kotlin data class: true counts 1231 and false 1237, and each
        // running sum is multiplied by 31 before the next flag is added. The whole sum is
        // multiplied by 31 once more and locationMode's hash is added. Two states that differ only
        // in psmOnRoaming therefore differ by 6 times 31, which is 186.
        return this.locationMode.hashCode() + ((((((((((this.psmEnabled ? 1231 : 1237) * 31) + (this.psmOnWifi ? 1231 : 1237)) * 31) + (this.psmOnData ? 1231 : 1237)) * 31) + (this.psmOnCharge ? 1231 : 1237)) * 31) + (this.psmOnRoaming ? 1231 : 1237)) * 31);
    }

    public final String toString() {
        return "AutoPsmUiState(\u2588\u2588)";
    }
}
