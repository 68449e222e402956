package app.prefs;

/** Whether the app's notification is shown, and whether it is posted silently. */
public final class NotificationPrefs {
    public final boolean enabled;
    public final boolean silent;

    public NotificationPrefs(boolean enabled, boolean silent) {
        this.enabled = enabled;
        this.silent = silent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationPrefs)) return false;
        NotificationPrefs that = (NotificationPrefs) other;
        return this.enabled == that.enabled && this.silent == that.silent;
    }

    @Override
    public final int hashCode() {
        return (enabled ? 1231 : 1237) * 31 + (silent ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "NotificationPrefs(\u2588\u2588)";
    }
}
