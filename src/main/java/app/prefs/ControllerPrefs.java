package app.prefs;

/** Refresh-rate controller flags of HzInputState kind 2. */
public final class ControllerPrefs {
    public final boolean keepRrm;
    public final boolean on;
    public final boolean auto;

    public ControllerPrefs(boolean keepRrm, boolean on, boolean auto) {
        this.keepRrm = keepRrm;
        this.on = on;
        this.auto = auto;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ControllerPrefs)) return false;
        ControllerPrefs other = (ControllerPrefs) o;
        return keepRrm == other.keepRrm && on == other.on && auto == other.auto;
    }

    @Override
    public final int hashCode() {
        return java.util.Arrays.hashCode(new boolean[]{keepRrm, on, auto});
    }
}
