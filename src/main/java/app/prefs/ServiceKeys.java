/*
 * Preference keys: two string entries and four booleans, three of them under "srv_" names. ACTIVE
 * here is "srv_active" and differs from AsoSettingsRepository.ACTIVE in the same package, so the
 * class must be named whenever either is used.
 */
package app.prefs;

public abstract class ServiceKeys {

    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> kisKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("kis");
    /**
     * These two hold strings, so a read returns null when the entry is absent, not a default.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<String> ksuKey  =   androidx.datastore.preferences.core.PreferencesKeys.stringKey("ksu");
    public static final androidx.datastore.preferences.core.Preferences.Key<String> itsKey  =   androidx.datastore.preferences.core.PreferencesKeys.stringKey("its");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> STARTED = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("srv_started");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> SHOWN = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("srv_shown");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> ACTIVE = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("srv_active");
}
