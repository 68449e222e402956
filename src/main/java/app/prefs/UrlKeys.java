/*
 * Three DataStore string keys, one per URL setting. Values are looked up by these name strings, so
 * renaming one leaves what was saved under the old name unread.
 */
package app.prefs;

public abstract class UrlKeys {

    /** Help URL key */
    public static final androidx.datastore.preferences.core.Preferences.Key<String> helpUrl = androidx.datastore.preferences.core.PreferencesKeys.stringKey("help_url");

    /** FAQ URL key */
    public static final androidx.datastore.preferences.core.Preferences.Key<String> faqUrl = androidx.datastore.preferences.core.PreferencesKeys.stringKey("faq_url");

    /** Buy URL key */
    public static final androidx.datastore.preferences.core.Preferences.Key<String> buyUrl = androidx.datastore.preferences.core.PreferencesKeys.stringKey("buy_url");
}
