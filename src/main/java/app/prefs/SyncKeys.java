package app.prefs;

public abstract class SyncKeys {

    /**
     * Both fields are built with m6.e_2.d from their names.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> asyncIocKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("asy_ioc");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> resSynKey =  androidx.datastore.preferences.core.PreferencesKeys.booleanKey("res_syn");

}
