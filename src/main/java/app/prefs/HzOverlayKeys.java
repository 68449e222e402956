package app.prefs;

/**
 * Overlay keys; optInKey is made through d, the other five through E.
 */
public abstract class HzOverlayKeys {
    public static final m1.e_2 modeKey = m6.e_2.E("hz_mntr_mode");
    public static final m1.e_2 posXKey = m6.e_2.E("hz_pos_x");
    public static final m1.e_2 posYKey = m6.e_2.E("hz_pos_y");
    public static final m1.e_2 sizeKey = m6.e_2.E("hz_sz");
    public static final m1.e_2 alphaKey = m6.e_2.E("hz_alp");
    public static final m1.e_2 optInKey = m6.e_2.d("hz_opt_in");
}
