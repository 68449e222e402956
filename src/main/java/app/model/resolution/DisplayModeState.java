/*
 * Describes one selectable display mode entry: a title, a subtitle, an optional RefreshRateSpec,
 * an index, enabled and selected flags, and an IconFlow named refreshRates. copy swaps only the
 * spec and index and keeps every other value from the source, so an entry can be re-pointed
 * without rebuilding its text or flags. equals and hashCode compare all seven fields, and toString
 * joins the title, index and spec.
 */
package app.model.resolution;

import app.flow.IconFlow;
import app.prefs.Helpers;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayModeState {
    public final String title;
    public final String subtitle;
    public final RefreshRateSpec spec;
    public final int index;
    public final boolean enabled;
    public final boolean selected;
    public final IconFlow refreshRates;

    public DisplayModeState(String title, String subtitle, RefreshRateSpec refreshRateSpec, int index, boolean enabled, boolean selected, IconFlow iconFlow) {
        this.title = title;
        this.subtitle = subtitle;
        this.spec = refreshRateSpec;
        this.index = index;
        this.enabled = enabled;
        this.selected = selected;
        this.refreshRates = iconFlow;
    }

    /**
     * Spec and index come from the arguments, and the spec may be null. Title, subtitle, enabled,
     * selected and refreshRates are carried over from the source by reference.
     */
    public static DisplayModeState copy(DisplayModeState displayModeState, RefreshRateSpec refreshRateSpec, int index) {
        String title = displayModeState.title;
        String subtitle = displayModeState.subtitle;
        boolean enabled = displayModeState.enabled;
        boolean selected = displayModeState.selected;
        IconFlow iconFlow = displayModeState.refreshRates;
        displayModeState.getClass();
        return new DisplayModeState(title, subtitle, refreshRateSpec, index, enabled, selected, iconFlow);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayModeState)) {
            return false;
        }
        DisplayModeState displayModeState = (DisplayModeState) obj;
        if (!Intrinsics.areEqual(this.title, displayModeState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, displayModeState.subtitle)) {
            return false;
        }
        // RefreshRateSpec equality compares its floats with Float.compareTo, so two specs holding
        // NaN in the same field still match here.
        if (!Intrinsics.areEqual(this.spec, displayModeState.spec)) {
            return false;
        }
        if (this.index != displayModeState.index) {
            return false;
        }
        if (this.enabled != displayModeState.enabled) {
            return false;
        }
        if (this.selected != displayModeState.selected) {
            return false;
        }
        return Intrinsics.areEqual(this.refreshRates, displayModeState.refreshRates);
    }

    /**
     * title and refreshRates must be non-null because their hashCode is called directly, while a
     * null spec adds 0. Booleans add 1231 for true and 1237 for false, the same values
     * Boolean.hashCode uses, so the result stays consistent with equals.
     */
    public final int hashCode() {
        int titleHash = this.title.hashCode() * 31;
        int subtitleHash = Helpers.hashStringRight(this.subtitle, titleHash, 31);
        RefreshRateSpec refreshRateSpec = this.spec;
        int indexHash = (this.index + ((subtitleHash + (refreshRateSpec == null ? 0 : refreshRateSpec.hashCode())) * 31)) * 31;
        int enabledHash = (indexHash + (this.enabled ? 1231 : 1237)) * 31;
        return this.refreshRates.hashCode() + ((enabledHash + (this.selected ? 1231 : 1237)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.title);
        sb.append(this.index);
        RefreshRateSpec refreshRateSpec = this.spec;
        // A null spec appends the text null rather than failing.
        sb.append(refreshRateSpec != null ? refreshRateSpec.toString() : null);
        return sb.toString();
    }
}
