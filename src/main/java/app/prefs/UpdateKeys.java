package app.prefs;

public abstract class UpdateKeys {

    public static final androidx.datastore.preferences.core.Preferences.Key versionNameKey = m6.e_2.Y("upd_vn");
    public static final androidx.datastore.preferences.core.Preferences.Key versionCodeKey = m6.e_2.E("upd_vc");
    public static final androidx.datastore.preferences.core.Preferences.Key releaseNameKey = m6.e_2.Y("upd_rn");
    public static final androidx.datastore.preferences.core.Preferences.Key downloadLinkKey = m6.e_2.Y("upd_dl");
    public static final androidx.datastore.preferences.core.Preferences.Key channelKey = m6.e_2.Y("upd_ch");

    /**
     * Unlike the fields above, timeKey uses the androidx.datastore.preferences.core.Preferences.Key constructor directly.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key timeKey = new androidx.datastore.preferences.core.Preferences.Key("upd_tm");


}
