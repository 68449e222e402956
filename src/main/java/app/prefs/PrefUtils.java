package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/** Small helpers for preference edits and hash codes. */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static void putFloat(float value, MutablePreferences prefs, Preferences.Key key) {
        Helpers.putFloat(value, prefs, key);
    }

    /** (hash + bits of value) * multiplier. */
    public static int mixFloatHash(int hash, float value, int multiplier) {
        return Helpers.hashFloat(hash, value, multiplier);
    }
}
