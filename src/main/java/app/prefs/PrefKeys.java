package app.prefs;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * These names are the stored identifiers. Renaming one leaves values saved under the old name
 * unread.
 */
public abstract class PrefKeys {
    public static final Preferences.Key hideSystemApp = PreferencesKeys.booleanKey("hide_sys");
    public static final Preferences.Key showNonLauncher = PreferencesKeys.booleanKey("show_nl");
    public static final Preferences.Key filterBy = PreferencesKeys.stringKey("filtby");
    public static final Preferences.Key sortBy = PreferencesKeys.stringKey("sortby");
}
