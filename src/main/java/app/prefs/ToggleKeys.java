package app.prefs;

import app.prefs2.PrefKeys;

/** The two toggle flags HzInputState kind 1 passes through; the same keys PrefsLoadLambda reads. */
public abstract class ToggleKeys {
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> primaryKey = PrefKeys.toggleKey;
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> secondaryKey = PrefKeys.toggleExtraKey;
}
