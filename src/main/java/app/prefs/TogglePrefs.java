package app.prefs;

/** Toggle flags: pro status, the feature switch and the two toggles. */
public final class TogglePrefs {
    public final boolean isPro;
    public final boolean enabled;
    public final boolean primary;
    public final boolean secondary;

    public TogglePrefs(boolean isPro, boolean enabled, boolean primary, boolean secondary) {
        this.isPro = isPro;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
    }

    /** The form PrefsLoadLambda builds: both toggles already gated by pro, then the service flag. */
    public TogglePrefs(boolean primary, boolean secondary, boolean enabled) {
        this(primary || secondary, enabled, primary, secondary);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TogglePrefs)) return false;
        TogglePrefs other = (TogglePrefs) o;
        return isPro == other.isPro && enabled == other.enabled && primary == other.primary && secondary == other.secondary;
    }

    @Override
    public final int hashCode() {
        return java.util.Arrays.hashCode(new boolean[]{isPro, enabled, primary, secondary});
    }
}
