package app.prefs;

import datastore.PreferenceKey;
import keys.KeyFactory;

/**
 * These names are the stored identifiers. Renaming one leaves values saved under the old name
 * unread.
 */
public abstract class PrefKeys {
    public static final PreferenceKey hideSystemApp = KeyFactory.booleanKey("hide_sys");
    public static final PreferenceKey showNonLauncher = KeyFactory.booleanKey("show_nl");
    public static final PreferenceKey filterBy = KeyFactory.stringKey("filtby");
    public static final PreferenceKey sortBy = KeyFactory.stringKey("sortby");
}
