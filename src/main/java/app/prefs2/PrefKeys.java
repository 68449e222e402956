package app.prefs2;

import keys.KeyFactory;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Abstract with only static constants, so it serves as a holder for preference keys.
 */
public abstract class PrefKeys {
    /**
     * Each string is the key name given to the store, so names must stay unique across these
     * constants.
     */
    public static final Preferences.Key KEEP_RRM_RP = PreferencesKeys.booleanKey("keep_rrm_rp");
    public static final Preferences.Key KEEP_RRM_BADGE = PreferencesKeys.booleanKey("keep_rrm_badge");
    /**
     * The MIN_HZ keys are built directly rather than through a typed KeyFactory method.
     */
    public static final Preferences.Key MIN_HZ_NPM = new Preferences.Key("min_hz_npm");
    public static final Preferences.Key MIN_HZ_PSM = new Preferences.Key("min_hz_psm");
    public static final Preferences.Key MIN_HZ_LB = new Preferences.Key("min_hz_lb");
    public static final Preferences.Key MIN_HZ_PSMF = new Preferences.Key("min_hz_psmf");
    public static final Preferences.Key MIN_HZ_LBF = new Preferences.Key("min_hz_lbf");
    public static final Preferences.Key MIN_HZ_NPMF = new Preferences.Key("min_hz_npmf");
    public static final Preferences.Key LIMIT_TP = PreferencesKeys.booleanKey("limit_tp");
    public static final Preferences.Key PER_APP = PreferencesKeys.booleanKey("per_app");
    public static final Preferences.Key PER_APP_F = PreferencesKeys.booleanKey("per_app_f");
    public static final Preferences.Key LANG = PreferencesKeys.stringKey("lang");
    public static final Preferences.Key UPD_LB = KeyFactory.numberKey("upd_lb");
    public static final Preferences.Key HZ_ON = PreferencesKeys.booleanKey("hz_on");
    public static final Preferences.Key AUTO_PSM = PreferencesKeys.booleanKey("auto_psm");
    public static final Preferences.Key DIS_SYN = PreferencesKeys.booleanKey("dis_syn");
}
