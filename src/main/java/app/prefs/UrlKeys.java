package app.prefs;

/**
 * All three keys come from m6.e_2.Y, whereas PrefsKeys builds its keys with m6.e_2.E.
 */
public abstract class UrlKeys {

    /** Help URL key */
    public static final androidx.datastore.preferences.core.Preferences.Key helpUrl = m6.e_2.Y("help_url");

    /** FAQ URL key */
    public static final androidx.datastore.preferences.core.Preferences.Key faqUrl = m6.e_2.Y("faq_url");

    /** Buy URL key */
    public static final androidx.datastore.preferences.core.Preferences.Key buyUrl = m6.e_2.Y("buy_url");
}
