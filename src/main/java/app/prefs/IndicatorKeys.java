package app.prefs;

/** The Hz-monitor indicator keys read by HzInputState kind 4 (stored with the overlay keys). */
public abstract class IndicatorKeys {
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> modeOverrideKey = HzOverlayKeys.optInKey;
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> modeKey = HzOverlayKeys.modeKey;
}
