package app.prefs;

/**
 * Each string is the stored name of a preference. Renaming one leaves any value saved under the
 * old name unread.
 */
public abstract class MiraFenKeys {
    public static final m1.e_2 miraFenOn = m6.e_2.d("pro_bat_on");
    public static final m1.e_2 miraFenNotif = m6.e_2.d("pro_bat_notif");
    public static final m1.e_2 miraFenLimited = m6.e_2.E("pro_bat_limd");
    public static final m1.e_2 miraFenMin = m6.e_2.E("pro_bat_min");
    public static final m1.e_2 passThruLimited = m6.e_2.E("pass_thru_limd");
    public static final m1.e_2 passThru = m6.e_2.d("pass_thru");
    public static final m1.e_2 miraFenCheds = m6.e_2.Z("pro_bat_cheds");
    public static final m1.e_2 passThruBadge = m6.e_2.d("pass_thru_badge");
    public static final m1.e_2 miraFenReenable = m6.e_2.d("pro_bat_reenable");
    public static final m1.e_2 miraFenPostMax = m6.e_2.d("pro_bat_post_max");
}
