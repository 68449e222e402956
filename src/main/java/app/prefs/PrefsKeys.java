/*
 * Two DataStore int keys. Stored values are found by the name strings, so changing a name leaves
 * values saved under the old name unread.
 */
package app.prefs;

public abstract class PrefsKeys {

    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> rrmPrefs = androidx.datastore.preferences.core.PreferencesKeys.intKey("rrm_prefs");

    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> fallbackPrefs = androidx.datastore.preferences.core.PreferencesKeys.intKey("rrm_prefs_f");
}
