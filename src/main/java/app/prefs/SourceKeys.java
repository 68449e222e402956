package app.prefs;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/** Where the display profiles came from, for the main and the folded (cover) display; the same keys as MultiKindHolder's. */
public final class SourceKeys {
    public static final Preferences.Key<String> primaryKey = ProfileKeys.profileSourceKey;
    public static final Preferences.Key<String> secondaryKey = ProfileKeys.profileSourceFKey;

    private SourceKeys() {
    }
}
