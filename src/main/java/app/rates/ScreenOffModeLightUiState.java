/*
 * Immutable snapshot of the screen-off mode switch, rendered by RefreshRateSettingsSuspendLambda
 * label 0. isSupported enables the switch and isEnabled checks it. brightness is the number shown
 * in the summary. isChecked turns on the separate-switch style and the summary suffix, and
 * isSeparate picks the suffix label. equals and hashCode cover all five values.
 */
package app.rates;

import app.prefs.Helpers;

public final class ScreenOffModeLightUiState {
    public final boolean isSupported;
    public final boolean isEnabled;
    public final float brightness;
    public final boolean isSeparate;
    public final boolean isChecked;

    public ScreenOffModeLightUiState(boolean isSupported, boolean isEnabled, float brightness, boolean isSeparate, boolean isChecked) {
        this.isSupported = isSupported;
        this.isEnabled = isEnabled;
        this.brightness = brightness;
        this.isSeparate = isSeparate;
        this.isChecked = isChecked;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenOffModeLightUiState)) {
            return false;
        }
        ScreenOffModeLightUiState screenOffModeLightUiState = (ScreenOffModeLightUiState) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        if (this.isSupported != screenOffModeLightUiState.isSupported || this.isEnabled != screenOffModeLightUiState.isEnabled || Float.compare(this.brightness, screenOffModeLightUiState.brightness) != 0 || this.isSeparate != screenOffModeLightUiState.isSeparate || this.isChecked != screenOffModeLightUiState.isChecked) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the same fold as the other state classes. The running hash is passed through
        // Helpers.hashFloat for brightness, and each boolean adds 1231 or 1237.
        return ((Helpers.hashFloat((((this.isSupported ? 1231 : 1237) * 31) + (this.isEnabled ? 1231 : 1237)) * 31, this.brightness, 31) + (this.isSeparate ? 1231 : 1237)) * 31) + (this.isChecked ? 1231 : 1237);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ScreenOffModeLightUiState(\u2588\u2588)";
    }
}
