package app.prefs;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/** Keys of the refresh-rate tweaks; the normal and power-saving range minimums carry the stored names min_hz_npm/min_hz_psm. */
public final class TweakKeys {
    public static final Preferences.Key<Float> minHz = PreferencesKeys.floatKey("min_hz");
    public static final Preferences.Key<Float> minHzSecond = PreferencesKeys.floatKey("min_hz_second");
    public static final Preferences.Key<Float> minHzThird = PreferencesKeys.floatKey("min_hz_third");
    public static final Preferences.Key<Float> psmMinHz = PreferencesKeys.floatKey("psm_min_hz");
    public static final Preferences.Key<Float> psmMinHzSecond = PreferencesKeys.floatKey("psm_min_hz_second");
    public static final Preferences.Key<Float> psmMinHzThird = PreferencesKeys.floatKey("psm_min_hz_third");
    public static final Preferences.Key<Float> rangeMinHz = PreferencesKeys.floatKey("min_hz_npm");
    public static final Preferences.Key<Float> rangeMinHzSecond = PreferencesKeys.floatKey("range_min_hz_second");
    public static final Preferences.Key<Float> rangeMinHzThird = PreferencesKeys.floatKey("range_min_hz_third");
    public static final Preferences.Key<Float> psmRangeMinHz = PreferencesKeys.floatKey("min_hz_psm");
    public static final Preferences.Key<Float> psmRangeMinHzSecond = PreferencesKeys.floatKey("psm_range_min_hz_second");
    public static final Preferences.Key<Float> psmRangeMinHzThird = PreferencesKeys.floatKey("psm_range_min_hz_third");
    public static final Preferences.Key<Float> hzAdjustment = PreferencesKeys.floatKey("hz_adjustment");
    public static final Preferences.Key<Long> pollDelayMs = PreferencesKeys.longKey("poll_delay_ms");
    public static final Preferences.Key<Boolean> psmOption = PreferencesKeys.booleanKey("psm_option");
    public static final Preferences.Key<Boolean> optionEnabled = PreferencesKeys.booleanKey("option_enabled");

    private TweakKeys() {
    }
}
