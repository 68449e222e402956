/*
 * Declares two string preference keys, rs_qsa and sk_rs, shared by readers and writers of the
 * preferences store.
 */
package app.prefs;

import androidx.datastore.preferences.core.Preferences;

import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class  PrefKeys2 {

    public static final Preferences.Key<String> RS_QSA_KEY = PreferencesKeys.stringKey("rs_qsa");

    public static final Preferences.Key<String> SK_RS_KEY = PreferencesKeys.stringKey("sk_rs");

}
