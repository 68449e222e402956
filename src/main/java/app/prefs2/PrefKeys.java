/*
 * Declares the Jetpack DataStore preference keys the app reads and writes, each naming one
 * persisted entry. Most are typed boolean, float, int or string keys built with PreferencesKeys.
 * The MIN_HZ_* group are raw keys built straight from the Key constructor. A few extra names are
 * aliases that point at an existing key object rather than a new stored entry. The string passed
 * to each key is the stored identity, so changing one leaves earlier saved values under the old
 * name unread.
 */
package app.prefs2;


import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Abstract, so it cannot be instantiated directly; callers use only its static fields.
 */
public abstract class PrefKeys {
    public static final Preferences.Key<Boolean> KEEP_RRM_RP = PreferencesKeys.booleanKey("keep_rrm_rp");
    public static final Preferences.Key<Boolean> KEEP_RRM_BADGE = PreferencesKeys.booleanKey("keep_rrm_badge");
    /**
     * A raw, untyped key, so the compiler does not check the type of value stored or read under
     * it. Code that uses it must agree on one type, or a later read can fail with a class cast.
     */
    public static final Preferences.Key MIN_HZ_NPM = new Preferences.Key("min_hz_npm");
    public static final Preferences.Key MIN_HZ_PSM = new Preferences.Key("min_hz_psm");
    public static final Preferences.Key MIN_HZ_LB = new Preferences.Key("min_hz_lb");
    public static final Preferences.Key MIN_HZ_PSMF = new Preferences.Key("min_hz_psmf");
    public static final Preferences.Key MIN_HZ_LBF = new Preferences.Key("min_hz_lbf");
    public static final Preferences.Key MIN_HZ_NPMF = new Preferences.Key("min_hz_npmf");
    public static final Preferences.Key<Boolean> LIMIT_TP = PreferencesKeys.booleanKey("limit_tp");
    public static final Preferences.Key<Boolean> PER_APP = PreferencesKeys.booleanKey("per_app");
    public static final Preferences.Key<Boolean> PER_APP_F = PreferencesKeys.booleanKey("per_app_f");
    public static final Preferences.Key<String> LANG = PreferencesKeys.stringKey("lang");
    public static final Preferences.Key<Integer> UPD_LB = PreferencesKeys.intKey("upd_lb");
    public static final Preferences.Key<Boolean> HZ_ON = PreferencesKeys.booleanKey("hz_on");
    public static final Preferences.Key<Boolean> AUTO_PSM = PreferencesKeys.booleanKey("auto_psm");
    public static final Preferences.Key<Boolean> DIS_SYN = PreferencesKeys.booleanKey("dis_syn");
    /**
     * The camel-case keys form a separate set of entries from the upper-case ones above them; for
     * example, auto_rate and auto_psm are distinct stored flags.
     */
    public static final Preferences.Key<Boolean> autoRateKey = PreferencesKeys.booleanKey("auto_rate");
    public static final Preferences.Key<Boolean> perAppRateKey = PreferencesKeys.booleanKey("per_app_rate");
    public static final Preferences.Key<Boolean> powerSaveRateKey = PreferencesKeys.booleanKey("power_save_rate");
    public static final Preferences.Key<Boolean> screenOffModeKey = PreferencesKeys.booleanKey("screen_off_mode");
    public static final Preferences.Key<Float> peakRateKey = PreferencesKeys.floatKey("peak_rate");
    public static final Preferences.Key<Float> minRateKey = PreferencesKeys.floatKey("min_rate");
    public static final Preferences.Key<Float> idleRateKey = PreferencesKeys.floatKey("idle_rate");
    public static final Preferences.Key<Float> videoRateKey = PreferencesKeys.floatKey("video_rate");
    public static final Preferences.Key<Float> gameRateKey = PreferencesKeys.floatKey("game_rate");
    public static final Preferences.Key<Float> screenOffRateKey = PreferencesKeys.floatKey("screen_off_rate");
    public static final Preferences.Key<Boolean> toggleKey = PreferencesKeys.booleanKey("toggle");
    public static final Preferences.Key<Boolean> toggleExtraKey = PreferencesKeys.booleanKey("toggle_extra");
    /**
     * Holds the active profile as a string.
     */
    public static final Preferences.Key<String> activeProfile = PreferencesKeys.stringKey("active_profile");
    public static final Preferences.Key<Boolean> psmToggle = PreferencesKeys.booleanKey("psm_toggle");
    public static final Preferences.Key<Boolean> TOGGLE_FEATURE = PreferencesKeys.booleanKey("toggle_feature");
    public static final Preferences.Key<Boolean> CONTROLLER_ON = PreferencesKeys.booleanKey("controller_on");
    public static final Preferences.Key<Boolean> CONTROLLER_AUTO = PreferencesKeys.booleanKey("controller_auto");
    /** The Hz-monitor switch: the flag its screen writes (PreferenceWriter 21); hz_mntr_on is its tile's. */
    public static final Preferences.Key<Boolean> INDICATOR = HZ_ON;
    /** The app's main switch (the same stored flag as HZ_ON). */
    public static final Preferences.Key<Boolean> MAIN_SWITCH = HZ_ON;
    /**
     * An alias of psmToggle, so reads and writes through either name act on the same power-save
     * flag.
     */
    public static final Preferences.Key<Boolean> SAVER_SWITCH = psmToggle;
}
