/*
 * Preference keys for update details, all under "upd_" names: strings for version name, release
 * name, download link and channel, an int version code and a Long time. channelKey holds text, so
 * a channel value is stored in string form.
 */
package app.prefs;

public abstract class UpdateKeys {

    public static final androidx.datastore.preferences.core.Preferences.Key<String> versionNameKey = androidx.datastore.preferences.core.PreferencesKeys.stringKey("upd_vn");
    /**
     * Read back as an Integer, or null when unset.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> versionCodeKey = androidx.datastore.preferences.core.PreferencesKeys.intKey("upd_vc");
    public static final androidx.datastore.preferences.core.Preferences.Key<String> releaseNameKey = androidx.datastore.preferences.core.PreferencesKeys.stringKey("upd_rn");
    public static final androidx.datastore.preferences.core.Preferences.Key<String> downloadLinkKey = androidx.datastore.preferences.core.PreferencesKeys.stringKey("upd_dl");
    public static final androidx.datastore.preferences.core.Preferences.Key<String> channelKey = androidx.datastore.preferences.core.PreferencesKeys.stringKey("upd_ch");

    /**
     * Unlike the fields above, timeKey uses the androidx.datastore.preferences.core.Preferences.Key constructor directly.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Long> timeKey = new androidx.datastore.preferences.core.Preferences.Key<>("upd_tm");


}
