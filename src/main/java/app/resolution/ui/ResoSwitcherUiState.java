/*
 * Immutable state for the resolution switcher, holding the list of offered resolutions and the
 * current resolution, which may be null. equals compares both with null-tolerant equality, and
 * hashCode treats a null current resolution as 0.
 */
package app.resolution.ui;

import java.util.List;

import app.model.resolution.Resolution;

public final class ResoSwitcherUiState {
    public final List resolutionList;
    public final Resolution currentResolution;

    public ResoSwitcherUiState(List resolutionList, Resolution currentResolution) {
        // Only the list must be non-null; currentResolution may be null, and ResolutionUiUpdater
        // draws nothing while it is.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resolutionList, "resolutionList");
        this.resolutionList = resolutionList;
        this.currentResolution = currentResolution;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResoSwitcherUiState)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.resolutionList, ((ResoSwitcherUiState) o).resolutionList) && kotlin.jvm.internal.Intrinsics.areEqual(this.currentResolution, ((ResoSwitcherUiState) o).currentResolution);
    }

    @Override
    public final int hashCode() {
        // Example: a list hash h with a null current resolution gives h * 31 + 0.
        int hashCode = this.resolutionList.hashCode() * 31;
        Resolution resolution = this.currentResolution;
        return hashCode + (resolution == null ? 0 : resolution.hashCode());
    }

    @Override
    public final String toString() {
        return "ResoSwitcherUiState(\u2588\u2588)";
    }
}
