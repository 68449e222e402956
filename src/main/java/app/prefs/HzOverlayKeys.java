package app.prefs;

/**
 * Overlay keys; optInKey is made through d, the other five through E.
 */
public abstract class HzOverlayKeys {
    public static final androidx.datastore.preferences.core.Preferences.Key modeKey = m6.e_2.E("hz_mntr_mode");
    public static final androidx.datastore.preferences.core.Preferences.Key posXKey = m6.e_2.E("hz_pos_x");
    public static final androidx.datastore.preferences.core.Preferences.Key posYKey = m6.e_2.E("hz_pos_y");
    public static final androidx.datastore.preferences.core.Preferences.Key sizeKey = m6.e_2.E("hz_sz");
    public static final androidx.datastore.preferences.core.Preferences.Key alphaKey = m6.e_2.E("hz_alp");
    public static final androidx.datastore.preferences.core.Preferences.Key optInKey = m6.e_2.d("hz_opt_in");
}
