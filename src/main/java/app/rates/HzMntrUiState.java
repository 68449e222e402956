/*
 * Value holder for the Hz monitor switch: enabled and checked drive the switch, and mode picks its
 * summary in RefreshRatesUpdateContinuation.
 */
package app.rates;

import app.prefs.DisplayMode;

public final class HzMntrUiState {
    public final boolean checked;
    public final boolean enabled;
    public final DisplayMode mode;

    public HzMntrUiState(boolean enabled, boolean checked, DisplayMode displayMode) {
        this.enabled = enabled;
        this.checked = checked;
        this.mode = displayMode;
    }

    public String toString() {
        return "HzMntrUiState(\u2588\u2588)";
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HzMntrUiState)) {
                return false;
            }
            HzMntrUiState hzMntrUiState = (HzMntrUiState) obj;
            // mode is compared by reference, which is enough for enum constants.
            if (this.enabled != hzMntrUiState.enabled || this.checked != hzMntrUiState.checked || this.mode != hzMntrUiState.mode) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // For enabled=true and checked=false: (1231*31 + 1237)*31 = 1221338, and then the mode's
        // hash is added.
        return this.mode.hashCode() + ((((this.enabled ? 1231 : 1237) * 31) + (this.checked ? 1231 : 1237)) * 31);
    }
}
