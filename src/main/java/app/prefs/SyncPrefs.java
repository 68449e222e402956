package app.prefs;

/** Background-sync settings of HzInputState kind 3. */
public final class SyncPrefs {
    public final boolean enabled;
    public final boolean isPro;
    public final boolean qdzOn;
    public final int interval;
    public final boolean active;
    public final boolean strict;
    public final boolean qdzPsm;

    public SyncPrefs(boolean enabled, boolean isPro, boolean qdzOn, int interval, boolean active, boolean strict, boolean qdzPsm) {
        this.enabled = enabled;
        this.isPro = isPro;
        this.qdzOn = qdzOn;
        this.interval = interval;
        this.active = active;
        this.strict = strict;
        this.qdzPsm = qdzPsm;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SyncPrefs)) return false;
        SyncPrefs other = (SyncPrefs) o;
        return enabled == other.enabled && isPro == other.isPro && qdzOn == other.qdzOn && interval == other.interval
                && active == other.active && strict == other.strict && qdzPsm == other.qdzPsm;
    }

    @Override
    public final int hashCode() {
        return java.util.Arrays.hashCode(new int[]{enabled ? 1 : 0, isPro ? 1 : 0, qdzOn ? 1 : 0, interval, active ? 1 : 0, strict ? 1 : 0, qdzPsm ? 1 : 0});
    }
}
