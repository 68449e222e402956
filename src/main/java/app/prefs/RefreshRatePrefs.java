/*
 * Immutable snapshot of the refresh-rate monitor settings: master switch, monitor switch, display
 * mode and opt-in. The constructor derives displayMode as a copy of hzMntrMode, and enabled, which
 * holds only when both switches are on. The getters return stored fields under other names.
 * Equality and hashing use the four constructor inputs, which also determine the derived fields.
 */
package app.prefs;

public final class RefreshRatePrefs {

    public final boolean isMasterOn;

    public final boolean hzMntrOn;

    public final DisplayMode hzMntrMode;

    public final boolean hzMntrOptIn;

    /** The monitor's target and whether it shows at all (master switch and monitor switch both on). */
    public final DisplayMode displayMode;

    public final boolean enabled;

    public RefreshRatePrefs(boolean isMasterOn, boolean hzMntrOn, DisplayMode hzMntrMode, boolean hzMntrOptIn) {
        this.isMasterOn = isMasterOn;
        this.hzMntrOn = hzMntrOn;
        this.hzMntrMode = hzMntrMode;
        this.hzMntrOptIn = hzMntrOptIn;
        this.displayMode = hzMntrMode;
        // Master on with the monitor off gives false, and both on gives true.
        this.enabled = isMasterOn && hzMntrOn;
    }

    /** The Hz-monitor screen's names: whether the monitor is on, how it shows, and whether that choice applies. */
    public final boolean getAllowMaxRate() {
        return hzMntrOn;
    }

    public final DisplayMode getMode() {
        return hzMntrMode;
    }

    public final boolean isSupported() {
        return hzMntrOptIn;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RefreshRatePrefs)) return false;
        if (this.isMasterOn != ((RefreshRatePrefs) other).isMasterOn) return false;
        if (this.hzMntrOn != ((RefreshRatePrefs) other).hzMntrOn) return false;
        if (this.hzMntrMode != ((RefreshRatePrefs) other).hzMntrMode) return false;
        if (this.hzMntrOptIn != ((RefreshRatePrefs) other).hzMntrOptIn) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int a = ((this.isMasterOn ? 1231 : 1237) * 31) + (this.hzMntrOn ? 1231 : 1237);
        // A null hzMntrMode throws NullPointerException here.
        return (this.hzMntrOptIn ? 1231 : 1237) + ((this.hzMntrMode.hashCode() + (a * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The label is HzMntrPrefs, not the class name.
        return "HzMntrPrefs(isMasterOn=" + this.isMasterOn + ", hzMntrOn=" + this.hzMntrOn + ", hzMntrMode=" + this.hzMntrMode + ", hzMntrOptIn=" + this.hzMntrOptIn + ')';
    }
}
