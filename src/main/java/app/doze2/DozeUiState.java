/*
 * Immutable value holding the doze screen's seven flags and its slider value. Two instances are
 * equal only when every field matches, and the hash follows the same fields.
 */
package app.doze2;

import app.prefs.Helpers;

public final class DozeUiState {
    public final boolean isBatteryOptimized;
    public final boolean isEnabled;
    public final boolean isAutoStart;
    public final boolean isSupported;
    public final boolean isNotificationAllowed;
    public final boolean isWhiteListEmpty;
    public final boolean isLoading;
    public final float sliderValue;

    public DozeUiState(boolean isEnabled, boolean isSupported, float sliderValue, boolean isBatteryOptimized, boolean isAutoStart, boolean isNotificationAllowed, boolean isWhiteListEmpty, boolean isLoading) {
        this.isEnabled = isEnabled;
        this.isSupported = isSupported;
        this.sliderValue = sliderValue;
        this.isBatteryOptimized = isBatteryOptimized;
        this.isAutoStart = isAutoStart;
        this.isNotificationAllowed = isNotificationAllowed;
        this.isWhiteListEmpty = isWhiteListEmpty;
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof DozeUiState)) return false;

        final DozeUiState uiState = (DozeUiState)o;

        if (isEnabled != uiState.isEnabled) return false;
        if (isSupported != uiState.isSupported) return false;
        // Float.compare is used instead of ==, so NaN equals NaN while 0.0f and -0.0f differ. This
        // matches how the hash treats floats.
        if (Float.compare(sliderValue, uiState.sliderValue) != 0) return false;
        if (isBatteryOptimized != uiState.isBatteryOptimized) return false;
        if (isAutoStart != uiState.isAutoStart) return false;
        if (isNotificationAllowed != uiState.isNotificationAllowed) return false;
        if (isWhiteListEmpty != uiState.isWhiteListEmpty) return false;
        if (isLoading != uiState.isLoading) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Booleans hash to 1231 or 1237, the constants Boolean.hashCode uses, and each field is
        // folded in with a multiply by 31. With the first two both true, the result is
        // 1231*31+1231 = 39392.
        int result = (isEnabled ? 1231 : 1237) * 31 + (isSupported ? 1231 : 1237);
        // sliderValue enters through Helpers.hashFloat with the running result already multiplied
        // by 31, and then isBatteryOptimized is added.
        result = Helpers.hashFloat(result * 31, sliderValue, 31) + (isBatteryOptimized ? 1231 : 1237);
        result = result * 31 + (isAutoStart ? 1231 : 1237);
        result = result * 31 + (isNotificationAllowed ? 1231 : 1237);
        result = result * 31 + (isWhiteListEmpty ? 1231 : 1237);
        return result * 31 + (isLoading ? 1231 : 1237);
    }

    @Override
    public String toString() {
        // Returns the same fixed text for every instance, whatever the fields hold.
        return "DozeUiState(\u2588\u2588)";
    }
}
