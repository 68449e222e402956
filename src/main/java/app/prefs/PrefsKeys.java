package app.prefs;

public abstract class PrefsKeys {

    /**
     * The two key names differ only by the "_f" suffix, so keep them distinct.
     */
    public static final m1.e_2 rrmPrefs = m6.e_2.E("rrm_prefs");

    public static final m1.e_2 fallbackPrefs = m6.e_2.E("rrm_prefs_f");
}
