package app.battery2;

import app.prefs.Helpers;

/**
 * Refresh-rate modes for the main and cover screens; hashCode is 31 * main + cover, e.g. (1, 0)
 * gives 31.
 */
public final class RefreshRateModes {
    public final int coverScreen;
    public final int mainScreen;
    /** The same modes under the names the Hz notification reads: primary is the main screen, secondary the cover. */
    public final int primaryMode;
    public final int secondaryMode;
    /**
     * The main screen's mode with power saving off and on: the system keeps one refresh_rate_mode
     * setting for both, so the two are the same value.
     */
    public final int normalMode;
    public final int psmMode;
    /**
     * The same modes under the names the screen-off Hz settings (ListPrefsCompute) and engine (DelayedUpdateTask) read:
     * folded is the cover screen's, unfolded (default) the main screen's.
     */
    public final int foldedMode;
    public final int defaultMode;
    public final int folded;
    public final int unfolded;

    public RefreshRateModes(int mainScreen, int coverScreen) {
        this.mainScreen = mainScreen;
        this.coverScreen = coverScreen;
        this.primaryMode = mainScreen;
        this.secondaryMode = coverScreen;
        this.normalMode = mainScreen;
        this.psmMode = mainScreen;
        this.foldedMode = coverScreen;
        this.defaultMode = mainScreen;
        this.folded = coverScreen;
        this.unfolded = mainScreen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshRateModes)) {
            return false;
        }
        RefreshRateModes modes = (RefreshRateModes) obj;
        return this.mainScreen == modes.mainScreen && this.coverScreen == modes.coverScreen;
    }

    @Override
    public final int hashCode() {
        return (this.mainScreen * 31) + this.coverScreen;
    }

    @Override
    public final String toString() {
        return Helpers.appendAndBuild(new StringBuilder("CurrentRefreshRateModes(mainScreen=").append(this.mainScreen).append(", coverScreen="), this.coverScreen, ')');
    }

    /** Samsung's refresh_rate_mode 1 is the adaptive (motion smoothness) mode of the main screen. */
    public final boolean getAdaptive() {
        return this.mainScreen == 1;
    }
}
