package app.prefs2;

import keys.KeyFactory;

import store.PreferenceKey;

/**
 * Abstract with only static constants, so it serves as a holder for preference keys.
 */
public abstract class PrefKeys {
    /**
     * Each string is the key name given to the store, so names must stay unique across these
     * constants.
     */
    public static final PreferenceKey KEEP_RRM_RP = KeyFactory.booleanKey("keep_rrm_rp");
    public static final PreferenceKey KEEP_RRM_BADGE = KeyFactory.booleanKey("keep_rrm_badge");
    /**
     * The MIN_HZ keys are built directly rather than through a typed KeyFactory method.
     */
    public static final PreferenceKey MIN_HZ_NPM = new PreferenceKey("min_hz_npm");
    public static final PreferenceKey MIN_HZ_PSM = new PreferenceKey("min_hz_psm");
    public static final PreferenceKey MIN_HZ_LB = new PreferenceKey("min_hz_lb");
    public static final PreferenceKey MIN_HZ_PSMF = new PreferenceKey("min_hz_psmf");
    public static final PreferenceKey MIN_HZ_LBF = new PreferenceKey("min_hz_lbf");
    public static final PreferenceKey MIN_HZ_NPMF = new PreferenceKey("min_hz_npmf");
    public static final PreferenceKey LIMIT_TP = KeyFactory.booleanKey("limit_tp");
    public static final PreferenceKey PER_APP = KeyFactory.booleanKey("per_app");
    public static final PreferenceKey PER_APP_F = KeyFactory.booleanKey("per_app_f");
    public static final PreferenceKey LANG = KeyFactory.stringKey("lang");
    public static final PreferenceKey UPD_LB = KeyFactory.numberKey("upd_lb");
    public static final PreferenceKey HZ_ON = KeyFactory.booleanKey("hz_on");
    public static final PreferenceKey AUTO_PSM = KeyFactory.booleanKey("auto_psm");
    public static final PreferenceKey DIS_SYN = KeyFactory.booleanKey("dis_syn");
}
