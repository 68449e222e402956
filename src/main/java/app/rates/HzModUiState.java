/*
 * Holds 23 final values for the HzMod screen: eight flags and a mode index, nine float layout
 * values (scale, alpha, margins, size, padding, text size) and five display flags. equals and
 * hashCode cover every field in constructor order, so two states are equal only when all 23 match.
 * RefreshModeClickListener reads overlayEnabled to decide whether a tap opens AodHzActivity.
 */
package app.rates;

import app.prefs.Helpers;

public final class HzModUiState {
    public final float alpha;
    public final float height;
    public final float marginX;
    public final float marginY;
    public final float paddingX;
    public final float paddingY;
    public final float scale;
    public final float textSize;
    public final float width;
    public final boolean adaptiveEnabled;

    public final boolean autoEnabled;
    public final boolean compact;
    public final boolean enabled;

    public final boolean gameEnabled;
    public final boolean highlightEnabled;

    public final boolean lowPowerEnabled;
    /**
     * Compared and hashed as a plain int; its range is not checked here.
     */
    public final int modeIndex;
    public final boolean overlayEnabled;
    public final boolean showGraph;
    public final boolean showLabel;
    public final boolean showStatus;
    public final boolean videoEnabled;

    public final boolean locked;

    /**
     * The arguments are positional and many share a type, so swapping two floats or two booleans
     * still compiles but stores them in the wrong fields.
     */
    public HzModUiState(boolean enabled, int modeIndex, boolean overlayEnabled, boolean adaptiveEnabled, boolean autoEnabled, boolean gameEnabled, boolean videoEnabled, boolean lowPowerEnabled, boolean highlightEnabled, float scale, float alpha, float marginX, float marginY, float width, float height, float paddingX, float paddingY, float textSize, boolean showStatus, boolean showGraph, boolean showLabel, boolean compact, boolean locked) {
        this.enabled = enabled;
        this.modeIndex = modeIndex;
        this.overlayEnabled = overlayEnabled;
        this.adaptiveEnabled = adaptiveEnabled;
        this.autoEnabled = autoEnabled;
        this.gameEnabled = gameEnabled;
        this.videoEnabled = videoEnabled;
        this.lowPowerEnabled = lowPowerEnabled;
        this.highlightEnabled = highlightEnabled;
        this.scale = scale;
        this.alpha = alpha;
        this.marginX = marginX;
        this.marginY = marginY;
        this.width = width;
        this.height = height;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        this.textSize = textSize;
        this.showStatus = showStatus;
        this.showGraph = showGraph;
        this.showLabel = showLabel;
        this.compact = compact;
        this.locked = locked;
    }

    public String toString() {
        return "HzModUiState(\u2588\u2588)";
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof HzModUiState)) {
                return false;
            }
            HzModUiState hzModUiState = (HzModUiState) object;
            // Floats use Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, unlike with
            // ==.
            if (this.enabled != hzModUiState.enabled || this.modeIndex != hzModUiState.modeIndex || this.overlayEnabled != hzModUiState.overlayEnabled || this.adaptiveEnabled != hzModUiState.adaptiveEnabled || this.autoEnabled != hzModUiState.autoEnabled || this.gameEnabled != hzModUiState.gameEnabled || this.videoEnabled != hzModUiState.videoEnabled || this.lowPowerEnabled != hzModUiState.lowPowerEnabled || this.highlightEnabled != hzModUiState.highlightEnabled || Float.compare(this.scale, hzModUiState.scale) != 0 || Float.compare(this.alpha, hzModUiState.alpha) != 0 || Float.compare(this.marginX, hzModUiState.marginX) != 0 || Float.compare(this.marginY, hzModUiState.marginY) != 0 || Float.compare(this.width, hzModUiState.width) != 0 || Float.compare(this.height, hzModUiState.height) != 0 || Float.compare(this.paddingX, hzModUiState.paddingX) != 0 || Float.compare(this.paddingY, hzModUiState.paddingY) != 0 || Float.compare(this.textSize, hzModUiState.textSize) != 0 || this.showStatus != hzModUiState.showStatus || this.showGraph != hzModUiState.showGraph || this.showLabel != hzModUiState.showLabel || this.compact != hzModUiState.compact || this.locked != hzModUiState.locked) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Builds the hash in three stages. First the eight leading flags and modeIndex fold with
        // factor 31; enabled=true and modeIndex=2 give 1231*31+2 = 38163 as the first step. Next
        // the nine floats are folded in by nested Helpers.hashFloat calls with 31, in constructor
        // order. Last the five trailing flags are added with factor 31. Reordering any term
        // changes every hash.
        return ((((Helpers.hashFloat(Helpers.hashFloat(Helpers.hashFloat(Helpers.hashFloat(Helpers.hashFloat(
                Helpers.hashFloat(Helpers.hashFloat(Helpers.hashFloat(Helpers.hashFloat(
                (((((((((this.enabled ? 1231 : 1237) * 31 + this.modeIndex) * 31 + (this.overlayEnabled ? 1231 : 1237)) * 31
                + (this.adaptiveEnabled ? 1231 : 1237)) * 31 + (this.autoEnabled ? 1231 : 1237)) * 31
                + (this.gameEnabled ? 1231 : 1237)) * 31 + (this.videoEnabled ? 1231 : 1237)) * 31
                + (this.lowPowerEnabled ? 1231 : 1237)) * 31 + (this.highlightEnabled ? 1231 : 1237)) * 31,
                this.scale, 31), this.alpha, 31), this.marginX, 31), this.marginY, 31), this.width, 31), this.height, 31),
                this.paddingX, 31), this.paddingY, 31), this.textSize, 31) + (this.showStatus ? 1231 : 1237)) * 31
                + (this.showGraph ? 1231 : 1237)) * 31 + (this.showLabel ? 1231 : 1237)) * 31
                + (this.compact ? 1231 : 1237)) * 31 + (this.locked ? 1231 : 1237);
    }
}
