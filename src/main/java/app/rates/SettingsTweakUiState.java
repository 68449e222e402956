/*
 * Immutable tweak state with value equality over its seven constructor values. The constructor
 * also copies them into a second set of fields, and the mapping is not positional. isSupported
 * feeds checked, isVisible feeds enabled, and isChecked feeds showAllScales. minValue, maxValue
 * and stepValue feed the three scales, and isEnabled feeds extraChecked. equals and hashCode read
 * only the first set.
 */
package app.rates;

import app.prefs.Helpers;

public final class SettingsTweakUiState {
    public final boolean isSupported;
    public final boolean isEnabled;
    public final float minValue;
    public final float maxValue;
    public final float stepValue;
    public final boolean isChecked;
    public final boolean isVisible;
    /**
     * The same values under the names the extras tab's renderer (ExtraStateCollector) reads, as
     * StateMapperCoroutine kind 2 fills them from TweakPrefs: the animator-scale switch, its scales
     * (animator, window, transition, in percent) and the force-resizable switch.
     */
    public final boolean checked;
    public final boolean enabled;
    public final boolean showAllScales;
    public final float animatorScale;
    public final float windowScale;
    public final float transitionScale;
    public final boolean extraChecked;

    /**
     * Renaming or reordering constructor parameters changes what the renderer-facing fields hold,
     * because they are assigned from these names.
     */
    public SettingsTweakUiState(boolean isSupported, boolean isEnabled, float minValue, float maxValue, float stepValue, boolean isChecked, boolean isVisible) {
        this.isSupported = isSupported;
        this.isEnabled = isEnabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepValue = stepValue;
        this.isChecked = isChecked;
        this.isVisible = isVisible;
        this.checked = isSupported;
        this.enabled = isVisible;
        this.showAllScales = isChecked;
        this.animatorScale = minValue;
        this.windowScale = maxValue;
        this.transitionScale = stepValue;
        this.extraChecked = isEnabled;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsTweakUiState)) {
            return false;
        }
        SettingsTweakUiState settingsTweakUiState = (SettingsTweakUiState) obj;
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, so states built from the
        // same floats always compare equal.
        if (this.isSupported != settingsTweakUiState.isSupported || this.isEnabled != settingsTweakUiState.isEnabled || Float.compare(this.minValue, settingsTweakUiState.minValue) != 0 || Float.compare(this.maxValue, settingsTweakUiState.maxValue) != 0 || Float.compare(this.stepValue, settingsTweakUiState.stepValue) != 0 || this.isChecked != settingsTweakUiState.isChecked || this.isVisible != settingsTweakUiState.isVisible) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The running hash is threaded through three Helpers.hashFloat calls in field order, with
        // booleans adding 1231 or 1237 and factor 31 between terms. Reordering these terms changes
        // every hash value.
        return (Helpers.hashFloat(Helpers.hashFloat(Helpers.hashFloat((((this.isSupported ? 1231 : 1237) * 31) + (this.isEnabled ? 1231 : 1237)) * 31, this.minValue, 31), this.maxValue, 31), this.stepValue, 31)
                + (this.isChecked ? 1231 : 1237)) * 31 + (this.isVisible ? 1231 : 1237);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Returns the same fixed text for every instance, so logged states cannot be told apart.
        return "SettingsTweakUiState(\u2588\u2588)";
    }
}
