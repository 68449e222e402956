package app.prefs;

/**
 * Each string is the stored name of a preference. Renaming one leaves any value saved under the
 * old name unread.
 */
public abstract class MiraFenKeys {
    public static final androidx.datastore.preferences.core.Preferences.Key miraFenOn = m6.e_2.d("pro_bat_on");
    public static final androidx.datastore.preferences.core.Preferences.Key miraFenNotif = m6.e_2.d("pro_bat_notif");
    public static final androidx.datastore.preferences.core.Preferences.Key miraFenLimited = m6.e_2.E("pro_bat_limd");
    public static final androidx.datastore.preferences.core.Preferences.Key miraFenMin = m6.e_2.E("pro_bat_min");
    public static final androidx.datastore.preferences.core.Preferences.Key passThruLimited = m6.e_2.E("pass_thru_limd");
    public static final androidx.datastore.preferences.core.Preferences.Key passThru = m6.e_2.d("pass_thru");
    public static final androidx.datastore.preferences.core.Preferences.Key miraFenCheds = m6.e_2.Z("pro_bat_cheds");
    public static final androidx.datastore.preferences.core.Preferences.Key passThruBadge = m6.e_2.d("pass_thru_badge");
    public static final androidx.datastore.preferences.core.Preferences.Key miraFenReenable = m6.e_2.d("pro_bat_reenable");
    public static final androidx.datastore.preferences.core.Preferences.Key miraFenPostMax = m6.e_2.d("pro_bat_post_max");
}
