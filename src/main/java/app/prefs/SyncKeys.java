package app.prefs;

public abstract class SyncKeys {

    /**
     * Both fields are built with m6.e_2.d from their names.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key asyncIocKey = m6.e_2.d("asy_ioc");
    public static final androidx.datastore.preferences.core.Preferences.Key resSynKey =  m6.e_2.d("res_syn");

}
