package app.params;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/** DataStore keys of the stored activation record (code, time, count, name, text) and its state. */
public final class ParamKeys {
    public static final Preferences.Key<Integer> codeKey = PreferencesKeys.intKey("act_code");
    public static final Preferences.Key<Long> timeKey = PreferencesKeys.longKey("act_time");
    public static final Preferences.Key<Integer> countKey = PreferencesKeys.intKey("act_count");
    public static final Preferences.Key<String> nameKey = PreferencesKeys.stringKey("act_name");
    public static final Preferences.Key<String> textKey = PreferencesKeys.stringKey("act_text");
    public static final Preferences.Key<Integer> stateKey = PreferencesKeys.intKey("act_state");
    public static final Preferences.Key<Long> installTimeKey = PreferencesKeys.longKey("install_time");
    public static final Preferences.Key<String> baseKey = PreferencesKeys.stringKey("act_base");
    public static final Preferences.Key<String> valueKey = PreferencesKeys.stringKey("act_value");

    private ParamKeys() {
    }
}
