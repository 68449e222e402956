/*
 * Final-field snapshot of the device-info section state (visibility flag, info text, list items,
 * loading and error flags) with value equality, which RefreshRatesUpdateContinuation reads to show
 * or hide the refresh-rate cards.
 */
package app.rates;

import java.util.ArrayList;

import app.prefs.Helpers;

public final class DeviceInfoUiState {
    public final String deviceInfo;
    public final boolean enabled;
    public final boolean hasError;
    public final boolean isLoading;
    public final ArrayList items;

    public DeviceInfoUiState(boolean enabled, String deviceInfo, ArrayList items, boolean isLoading, boolean hasError) {
        // deviceInfo must be non-null, and a null argument throws here; items is stored as given,
        // without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        this.enabled = enabled;
        this.deviceInfo = deviceInfo;
        this.items = items;
        this.isLoading = isLoading;
        this.hasError = hasError;
    }

    public final String toString() {
        return "DeviceInfoUiState(\u2588\u2588)";
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DeviceInfoUiState)) {
                return false;
            }
            DeviceInfoUiState deviceInfoUiState = (DeviceInfoUiState) obj;
            if (this.enabled != deviceInfoUiState.enabled || !kotlin.jvm.internal.Intrinsics.areEqual(this.deviceInfo, deviceInfoUiState.deviceInfo) || !this.items.equals(deviceInfoUiState.items) || this.isLoading != deviceInfoUiState.isLoading || this.hasError != deviceInfoUiState.hasError) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Booleans hash as 1231 for true and 1237 for false, the Boolean.hashCode values; for
        // example, enabled=true seeds 1231*31 = 38161 into Helpers.hashString, and the items,
        // isLoading and hasError terms are then folded in with factor 31.
        return ((((this.items.hashCode() + Helpers.hashString(this.deviceInfo, (this.enabled ? 1231 : 1237) * 31, 31)) * 31) + (this.isLoading ? 1231 : 1237)) * 31) + (this.hasError ? 1231 : 1237);
    }
}
