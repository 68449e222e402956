package app.prefs;

public abstract class ServiceKeys {

    /**
     * kisKey uses m6.e_2.d, while the other two use m6.e_2.Y.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> kisKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("kis");
    public static final androidx.datastore.preferences.core.Preferences.Key<String> ksuKey  =   androidx.datastore.preferences.core.PreferencesKeys.stringKey("ksu");
    public static final androidx.datastore.preferences.core.Preferences.Key<String> itsKey  =   androidx.datastore.preferences.core.PreferencesKeys.stringKey("its");
}
