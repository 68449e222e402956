package app.prefs;

public abstract class ProfileKeys {
    /**
     * These key names identify stored entries, so renaming one leaves existing values behind.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key profileSourceKey = m6.e_2.Y("prf_src");
    public static final androidx.datastore.preferences.core.Preferences.Key profileSourceFKey = m6.e_2.Y("prf_srcf");
    public static final androidx.datastore.preferences.core.Preferences.Key sncdKey = m6.e_2.d("prf_sncd");
}
