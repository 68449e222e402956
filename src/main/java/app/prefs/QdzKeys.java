/*
 * DataStore keys for the qdz settings: an int, three booleans, and two aliases that name existing
 * key objects.
 */
package app.prefs;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class QdzKeys {
	public static final Preferences.Key<Integer> qdzMwi = PreferencesKeys.intKey("qdz_mwi");
	public static final Preferences.Key<Boolean> qdzBadge = PreferencesKeys.booleanKey("qdz_badge");
	public static final Preferences.Key<Boolean> qdzShowPsm = PreferencesKeys.booleanKey("qdz_show_psm");
	/**
	 * mwiKey and showPsmKey are the very objects qdzMwi and qdzShowPsm, so either name reads and
	 * writes the same entry.
	 */
	public static final Preferences.Key<Integer> mwiKey = qdzMwi;
	public static final Preferences.Key<Boolean> showPsmKey = qdzShowPsm;
	/** The same stored flag as BackgroundSyncManager.qdzKey. */
	public static final Preferences.Key<Boolean> ENABLED = PreferencesKeys.booleanKey("qdz");
}
