/*
 * Immutable snapshot of the about screen, which the view model's state flow replaces whole rather
 * than mutating. copy builds a new snapshot in which title and subtitle always come from the old
 * one. For each other field, a flags mask decides whether the passed value or the current one is
 * used. equals and hashCode cover every field, so two snapshots holding the same values compare
 * equal.
 */
package actions;

import androidx.appcompat.widget.Toast;

import app.prefs.Helpers;
import app.prefs.UpdateData;
import app.prefs.UpdatePrefs;

import app.toolbar.select.UpdateStatus;

import kotlin.jvm.internal.Intrinsics;

public final class AboutUiState {
    public final String subtitle;

    public final String title;
    public final UpdatePrefs updateInfo;

    public final Toast toast;

    public final UpdateData updateData;

    public final boolean isUpdating;

    public final boolean isChecking;

    public final UpdateStatus latestStatus;

    /**
     * Bit 4 keeps updateInfo, 8 keeps toast, 16 updateData, 32 isUpdating, 64 isChecking and 128
     * latestStatus; bits 1 and 2 have no effect here. For example, flags 251 set every bit but 4,
     * so only updateInfo takes the passed value.
     */
    public static AboutUiState copy(AboutUiState state, UpdatePrefs updateInfo, Toast limo, UpdateData updateData, boolean isUpdating, boolean isChecking, UpdateStatus latestStatus, int flags) {
        String title = state.title;
        String subtitle = state.subtitle;
        // A set bit keeps the current value instead of the passed one
        if ((flags & 4) != 0) updateInfo = state.updateInfo;
        if ((flags & 8) != 0) limo = state.toast;
        if ((flags & 16) != 0) updateData = state.updateData;
        if ((flags & 32) != 0) isUpdating = state.isUpdating;
        if ((flags & 64) != 0) isChecking = state.isChecking;
        if ((flags & 128) != 0) latestStatus = state.latestStatus;

        // These checks run after the mask is applied, so a null argument passes when its bit keeps
        // a non-null old value. toast, updateData and latestStatus must end up non-null.
        Intrinsics.checkNotNullParameter(limo, "limo");
        Intrinsics.checkNotNullParameter(updateData, "updateData");
        Intrinsics.checkNotNullParameter(latestStatus, "latestStatus");
        return new AboutUiState(title, subtitle, updateInfo, limo, updateData, isUpdating, isChecking, latestStatus);
    }

    /**
     * Only latestStatus is checked here. A null title, toast or updateData is accepted, but later
     * makes hashCode throw.
     */
    public AboutUiState(String identifier, String subtitle, UpdatePrefs updateInfo, Toast limo, UpdateData updateData, boolean isUpdating, boolean isChecking, UpdateStatus latestStatus) {
        Intrinsics.checkNotNullParameter(latestStatus, "latestStatus");
        this.title = identifier;
        this.subtitle = subtitle;
        this.updateInfo = updateInfo;
        this.toast = limo;
        this.updateData = updateData;
        this.isUpdating = isUpdating;
        this.isChecking = isChecking;
        this.latestStatus = latestStatus;
    }

    @Override
    public final boolean equals(Object other) {
        AboutUiState state;
        if (this == other) return true;
        if (!(other instanceof AboutUiState)){
            return false;
        }
        state = (AboutUiState) other;
        if (!Intrinsics.areEqual(this.title, state.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, state.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateInfo, state.updateInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toast, state.toast)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateData, state.updateData)) {
            return false;
        }
        if (this.isUpdating != state.isUpdating) {
            return false;
        }
        if (this.isChecking != state.isChecking) {
            return false;
        }
        return Intrinsics.areEqual(this.latestStatus, state.latestStatus);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31. A null updateInfo adds 0, and booleans add
        // 1231 for true and 1237 for false.
        int hash = this.title.hashCode() * 31;
        hash = Helpers.hashString(this.subtitle, hash, 31);
        hash = (hash + (this.updateInfo == null ? 0 : this.updateInfo.hashCode())) * 31;
        hash = (this.toast.hashCode() + hash) * 31;
        hash = (((this.updateData.hashCode() + hash) * 31 + (this.isUpdating ? 1231 : 1237)) * 31 + (this.isChecking ? 1231 : 1237)) * 31;
        return this.latestStatus.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Returns a fixed text that shows no field values.
        return "AboutUiState(\u2588\u2588)";
    }
}
