/*
 * Boolean preference keys for quick-settings tile state. The field and stored names differ for
 * miraFenQsKey, which is saved as "pro_bat_qs", so anything reading raw preferences must use that
 * string.
 */
package app.prefs;

public abstract class QuickSettingsKeys {

    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> rrcQsKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("rrc_qs");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> rsQsKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("rs_qs");
    /**
     * This is the one key here without a "_qs" suffix.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> hzMntrOnKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("hz_mntr_on");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> miraFenQsKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("pro_bat_qs");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> netSpeedQsKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("net_speed_qs");

}
