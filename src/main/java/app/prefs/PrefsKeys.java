package app.prefs;

public abstract class PrefsKeys {

    /**
     * The two key names differ only by the "_f" suffix, so keep them distinct.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key rrmPrefs = m6.e_2.E("rrm_prefs");

    public static final androidx.datastore.preferences.core.Preferences.Key fallbackPrefs = m6.e_2.E("rrm_prefs_f");
}
