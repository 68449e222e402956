package app.prefs;

public abstract class QuickSettingsKeys {

    /**
     * All five fields are built with m6.e_2.d from their string names.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key rrcQsKey  = m6.e_2.d("rrc_qs");
    public static final androidx.datastore.preferences.core.Preferences.Key rsQsKey = m6.e_2.d("rs_qs");
    public static final androidx.datastore.preferences.core.Preferences.Key hzMntrOnKey = m6.e_2.d("hz_mntr_on");
    public static final androidx.datastore.preferences.core.Preferences.Key miraFenQsKey  = m6.e_2.d("pro_bat_qs");
    public static final androidx.datastore.preferences.core.Preferences.Key netSpeedQsKey  = m6.e_2.d("net_speed_qs");

}
