/*
 * Declares the preference keys for these settings. Most are built with the Preferences.Key
 * constructor and left raw-typed. disabledKey, prevHiKey and battOkKey are typed Boolean keys made
 * by PreferencesKeys.booleanKey.
 */
package app.prefs;

/**
 * The hi and max keys come in npm, psm and lb forms, each also with an f suffix; four keys are
 * made through m6.e_2.d, the rest directly as androidx.datastore.preferences.core.Preferences.Key.
 */
public abstract class HzSettingKeys {

    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> disabledKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("dis");

    /**
     * Raw-typed keys carry no type parameter, so the compiler does not check the values stored or
     * read under them; readers and writers must agree on the type.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key hiHzNpmKey = new androidx.datastore.preferences.core.Preferences.Key("hi_hz_npm");
    public static final androidx.datastore.preferences.core.Preferences.Key hiHzPsmKey = new androidx.datastore.preferences.core.Preferences.Key("hi_hz_psm");
    public static final androidx.datastore.preferences.core.Preferences.Key hiHzLbKey = new androidx.datastore.preferences.core.Preferences.Key("hi_hz_lb");
    /** Read (and unused) by SettingsWriteLambda before each write. */
    public static final androidx.datastore.preferences.core.Preferences.Key baseKey = hiHzNpmKey;

    public static final androidx.datastore.preferences.core.Preferences.Key maxHzNpmKey = new androidx.datastore.preferences.core.Preferences.Key("max_hz_npm");
    public static final androidx.datastore.preferences.core.Preferences.Key maxHzPsmKey = new androidx.datastore.preferences.core.Preferences.Key("max_hz_psm");
    public static final androidx.datastore.preferences.core.Preferences.Key maxHzLbKey = new androidx.datastore.preferences.core.Preferences.Key("max_hz_lb");

    /**
     * The f-suffixed keys repeat the three forms above under separate stored names, so each form
     * keeps two independent values.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key hiHzNpmfKey = new androidx.datastore.preferences.core.Preferences.Key("hi_hz_npmf");
    public static final androidx.datastore.preferences.core.Preferences.Key hiHzPsmfKey = new androidx.datastore.preferences.core.Preferences.Key("hi_hz_psmf");
    public static final androidx.datastore.preferences.core.Preferences.Key hiHzLbfKey = new androidx.datastore.preferences.core.Preferences.Key("hi_hz_lbf");

    public static final androidx.datastore.preferences.core.Preferences.Key maxHzNpmfKey = new androidx.datastore.preferences.core.Preferences.Key("max_hz_npmf");
    public static final androidx.datastore.preferences.core.Preferences.Key maxHzPsmfKey = new androidx.datastore.preferences.core.Preferences.Key("max_hz_psmf");
    public static final androidx.datastore.preferences.core.Preferences.Key maxHzLbfKey = new androidx.datastore.preferences.core.Preferences.Key("max_hz_lbf");

    public static final androidx.datastore.preferences.core.Preferences.Key brightnessThresholdKey = new androidx.datastore.preferences.core.Preferences.Key("br_thr");


    public static final androidx.datastore.preferences.core.Preferences.Key adpDelayKey = new androidx.datastore.preferences.core.Preferences.Key("adp_delay");

    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> prevHiKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("prev_hi");

    /**
     * Read by MapperCoroutine variant 0. There only an explicit false blocks the result, unless
     * the LBS apply flag is true; a missing value counts as allowed.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> battOkKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("batt_ok");
}
