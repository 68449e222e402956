/*
 * Holds the preference keys for the profile settings as static fields of an abstract class.
 */
package app.prefs;

public abstract class ProfileKeys {
    /**
     * The strings are the names the values are stored under; renaming one leaves existing data
     * under the old name.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<String> profileSourceKey = androidx.datastore.preferences.core.PreferencesKeys.stringKey("prf_src");
    public static final androidx.datastore.preferences.core.Preferences.Key<String> profileSourceFKey = androidx.datastore.preferences.core.PreferencesKeys.stringKey("prf_srcf");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> sncdKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("prf_sncd");
    /**
     * An int key, so a read returns an Integer, or null when unset.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> CURRENT = androidx.datastore.preferences.core.PreferencesKeys.intKey("prf_cur");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> ENABLED = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("prf_on");
}
