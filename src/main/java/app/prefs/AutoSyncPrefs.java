/*
 * Immutable value holding four boolean sync settings, with field-by-field equality and hashing so
 * two instances with the same flags compare equal; copyWithShowNotifications returns a changed
 * copy instead of altering an existing one.
 */
package app.prefs;

public final class AutoSyncPrefs {
    public final boolean syncInBackground;
    public final boolean showNotifications;
    public final boolean syncOnMobile;
    public final boolean syncOnWifi;

    /**
     * Parameters come in the order wifi, mobile, background, notifications, which differs from the
     * order the fields are declared in, so positional callers must follow this order.
     */
    public AutoSyncPrefs(boolean syncOnWifi, boolean syncOnMobile, boolean syncInBackground, boolean showNotifications) {
        this.syncOnWifi = syncOnWifi;
        this.syncOnMobile = syncOnMobile;
        this.syncInBackground = syncInBackground;
        this.showNotifications = showNotifications;
    }

    /**
     * Copies the other three flags from prefs and returns a new instance in which only
     * showNotifications is replaced, leaving prefs unchanged; a null prefs throws
     * NullPointerException on the first field read.
     */
    public static AutoSyncPrefs copyWithShowNotifications(AutoSyncPrefs prefs, boolean showNotifications) {
        boolean syncOnWifi = prefs.syncOnWifi;
        boolean syncOnMobile = prefs.syncOnMobile;
        boolean syncInBackground = prefs.syncInBackground;
        prefs.getClass();
        return new AutoSyncPrefs(syncOnWifi, syncOnMobile, syncInBackground, showNotifications);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AutoSyncPrefs)) return false;
        return this.syncOnWifi == ((AutoSyncPrefs) o).syncOnWifi && this.syncOnMobile == ((AutoSyncPrefs) o).syncOnMobile && this.syncInBackground == ((AutoSyncPrefs) o).syncInBackground && this.showNotifications == ((AutoSyncPrefs) o).showNotifications;
    }

    @Override
    public final int hashCode() {
        // Each flag maps to 1231 for true and 1237 for false, as Boolean.hashCode does, and the
        // four values are folded with multiplier 31 in the order wifi, mobile, background,
        // notifications.
        return ((((((this.syncOnWifi ? 1231 : 1237) * 31) + (this.syncOnMobile ? 1231 : 1237)) * 31) + (this.syncInBackground ? 1231 : 1237)) * 31) + (this.showNotifications ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "AutoSyncPrefs(\u2588\u2588)";
    }
}
