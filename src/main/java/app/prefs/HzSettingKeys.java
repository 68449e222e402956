package app.prefs;

/**
 * The hi and max keys come in npm, psm and lb forms, each also with an f suffix; four keys are
 * made through m6.e_2.d, the rest directly as m1.e_2.
 */
public abstract class HzSettingKeys {

    public static final m1.e_2 disabledKey = m6.e_2.d("dis");

    public static final m1.e_2 hiHzNpmKey = new m1.e_2("hi_hz_npm");
    public static final m1.e_2 hiHzPsmKey = new m1.e_2("hi_hz_psm");
    public static final m1.e_2 hiHzLbKey = new m1.e_2("hi_hz_lb");

    public static final m1.e_2 maxHzNpmKey = new m1.e_2("max_hz_npm");
    public static final m1.e_2 maxHzPsmKey = new m1.e_2("max_hz_psm");
    public static final m1.e_2 maxHzLbKey = new m1.e_2("max_hz_lb");

    public static final m1.e_2 hiHzNpmfKey = new m1.e_2("hi_hz_npmf");
    public static final m1.e_2 hiHzPsmfKey = new m1.e_2("hi_hz_psmf");
    public static final m1.e_2 hiHzLbfKey = new m1.e_2("hi_hz_lbf");

    public static final m1.e_2 maxHzNpmfKey = new m1.e_2("max_hz_npmf");
    public static final m1.e_2 maxHzPsmfKey = new m1.e_2("max_hz_psmf");
    public static final m1.e_2 maxHzLbfKey = new m1.e_2("max_hz_lbf");

    public static final m1.e_2 brightnessThresholdKey = new m1.e_2("br_thr");


    public static final m1.e_2 adpDelayKey = new m1.e_2("adp_delay");

    /**
     * prevHiKey and battOkKey use the same factory as disabledKey.
     */
    public static final m1.e_2 prevHiKey = m6.e_2.d("prev_hi");

    public static final m1.e_2 battOkKey = m6.e_2.d("batt_ok");
}
