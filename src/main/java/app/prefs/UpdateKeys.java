package app.prefs;

public abstract class UpdateKeys {

    public static final m1.e_2 versionNameKey = m6.e_2.Y("upd_vn");
    public static final m1.e_2 versionCodeKey = m6.e_2.E("upd_vc");
    public static final m1.e_2 releaseNameKey = m6.e_2.Y("upd_rn");
    public static final m1.e_2 downloadLinkKey = m6.e_2.Y("upd_dl");
    public static final m1.e_2 channelKey = m6.e_2.Y("upd_ch");

    /**
     * Unlike the fields above, timeKey uses the m1.e_2 constructor directly.
     */
    public static final m1.e_2 timeKey = new m1.e_2("upd_tm");


}
