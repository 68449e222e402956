package params;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/** DataStore keys of the loaded profile-source metadata and its enabled flag. */
public final class ParamKeys {
    public static final Preferences.Key<Integer> flagKey = PreferencesKeys.intKey("src_flag");
    public static final Preferences.Key<Long> timestampKey = PreferencesKeys.longKey("src_timestamp");
    public static final Preferences.Key<Integer> versionKey = PreferencesKeys.intKey("src_version");
    public static final Preferences.Key<String> labelKey = PreferencesKeys.stringKey("src_label");
    public static final Preferences.Key<Boolean> ENABLED = PreferencesKeys.booleanKey("src_enabled");

    private ParamKeys() {
    }
}
