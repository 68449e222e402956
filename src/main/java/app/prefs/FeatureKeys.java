package app.prefs;

public abstract class FeatureKeys {

    /**
     * Some fields come from m6.e_2.d and others from the m1.e_2 constructor directly.
     */
    public static final m1.e_2 animodOn = m6.e_2.d("animod_on");
    public static final m1.e_2 animodAd = new m1.e_2( "animod_ad");
    public static final m1.e_2 animodWts = new m1.e_2("animod_wts");
    public static final m1.e_2 animodAts = new m1.e_2( "animod_ats");
    public static final m1.e_2 disablerBadge  = m6.e_2.d("disabler_badge");

}
