package app.prefs;

public abstract class ServiceKeys {

    /**
     * kisKey uses m6.e_2.d, while the other two use m6.e_2.Y.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key kisKey = m6.e_2.d("kis");
    public static final androidx.datastore.preferences.core.Preferences.Key ksuKey  =   m6.e_2.Y("ksu");
    public static final androidx.datastore.preferences.core.Preferences.Key itsKey  =   m6.e_2.Y("its");
}
