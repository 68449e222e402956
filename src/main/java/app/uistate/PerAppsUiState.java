/*
 * Immutable holder for the app list screen's filter and sort state. Its one constructor also
 * applies defaults through a bitmask, as Kotlin default arguments do. Equality covers all eight
 * fields; enums are compared by identity. `toString` returns a constant for every instance.
 */
package app.uistate;

import app.prefs.DisplayInfoKey;
import app.prefs.ProfilesViewModel;
import app.prefs.ResetMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PerAppsUiState {
    public final List hiddenItems;
    public final List selectedItems;
    public final boolean hideSystemApps;
    public final DisplayInfoKey sortOrder;
    public final String searchQuery;
    public final boolean showHiddenApps;
    public final boolean showUnsupported;
    public final ResetMode filterMode;

    // Set bits of mask replace the matching argument with its default.
    public PerAppsUiState(ArrayList hiddenItems, List selectedItems, DisplayInfoKey sortBy, ResetMode filterBy, String searchQuery, boolean hideSystemApps, boolean showHiddenApps, boolean showUnsupported, int mask) {
        // Bits 1 and 2 null the two lists, 8 picks `NAME`, 16 picks `ALL`, 32 empties the query,
        // and 64, 128 and 256 set the three flags to `false`. No bit 4 is tested. For example, a
        // mask of 33 nulls `hiddenItems`, empties the query and keeps every other argument.
        if ((mask & 1) != 0) {
            hiddenItems = null;
        }
        if ((mask & 2) != 0) {
            selectedItems = null;
        }
        if ((mask & 8) != 0) {
            sortBy = DisplayInfoKey.NAME;
        }
        if ((mask & 16) != 0) {
            filterBy = ResetMode.ALL;
        }
        // The checks run after defaults are substituted. A null `sortBy` passes when bit 8 is set
        // and throws otherwise.
        Intrinsics.checkNotNullParameter(sortBy, "sortBy");
        Intrinsics.checkNotNullParameter(filterBy, "filterBy");
        // `searchQuery` is not null-checked, so the field can hold null unless bit 32 is set.
        String query = (mask & 32) != 0 ? "" : searchQuery;
        boolean systemApps = (mask & 64) != 0 ? false : hideSystemApps;
        boolean hiddenApps = (mask & 128) != 0 ? false : showHiddenApps;
        boolean unsupported = (mask & 256) != 0 ? false : showUnsupported;
        this.hiddenItems = hiddenItems;
        this.selectedItems = selectedItems;
        this.sortOrder = sortBy;
        this.filterMode = filterBy;
        this.searchQuery = query;
        this.hideSystemApps = systemApps;
        this.showHiddenApps = hiddenApps;
        this.showUnsupported = unsupported;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PerAppsUiState)) {
            return false;
        }
        PerAppsUiState perAppsUiState = (PerAppsUiState) obj;
        return Intrinsics.areEqual(this.hiddenItems, perAppsUiState.hiddenItems) && Intrinsics.areEqual(this.selectedItems, perAppsUiState.selectedItems) && this.sortOrder == perAppsUiState.sortOrder && this.filterMode == perAppsUiState.filterMode && Intrinsics.areEqual(this.searchQuery, perAppsUiState.searchQuery) && this.hideSystemApps == perAppsUiState.hideSystemApps && this.showHiddenApps == perAppsUiState.showHiddenApps && this.showUnsupported == perAppsUiState.showUnsupported;
    }

    @Override
    public final int hashCode() {
        List hiddenItems = this.hiddenItems;
        // The two lists may be null and then add 0.
        int result = (hiddenItems == null ? 0 : hiddenItems.hashCode()) * 31;
        List selectedItems = this.selectedItems;
        // A constant 1237 is folded in right after `selectedItems`, where no field contributes.
        // The query goes through `ProfilesViewModel.hashString`, the flags add 1231 or 1237, and
        // the total is multiplied by 31 once more at the end.
        return (((((ProfilesViewModel.hashString(this.searchQuery, (this.filterMode.hashCode() + ((this.sortOrder.hashCode() + ((((result + (selectedItems != null ? selectedItems.hashCode() : 0)) * 31) + 1237) * 31)) * 31)) * 31, 31) + (this.hideSystemApps ? 1231 : 1237)) * 31) + (this.showHiddenApps ? 1231 : 1237)) * 31) + (this.showUnsupported ? 1231 : 1237)) * 31;
    }

    @Override
    public final String toString() {
        // Returns the same fixed text for every instance, whatever the fields hold.
        return "PerAppsUiState(\u2588\u2588)";
    }
}
