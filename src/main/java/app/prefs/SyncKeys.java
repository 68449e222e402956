/*
 * Preference keys for sync: booleans for "asy_ioc", "res_syn", active and strict, an int interval
 * and a string last value. asyncIocKey is stored as "asy_ioc", so raw lookups must match that
 * exact name.
 */
package app.prefs;

public abstract class SyncKeys {

    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> asyncIocKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("asy_ioc");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> resSynKey =  androidx.datastore.preferences.core.PreferencesKeys.booleanKey("res_syn");

    /**
     * Stored as an int, so a read gives an Integer, or null when unset.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> intervalKey = androidx.datastore.preferences.core.PreferencesKeys.intKey("sync_interval");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> activeKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("sync_active");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> strictKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("sync_strict");
    public static final androidx.datastore.preferences.core.Preferences.Key<String> LAST_VALUE = androidx.datastore.preferences.core.PreferencesKeys.stringKey("sync_last");
}
