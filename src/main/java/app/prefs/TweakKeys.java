package app.prefs;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/** Keys of the refresh-rate tweaks (the Hz ranges and rates are app.prefs2.PrefKeys' MIN_HZ_* and HzSettingKeys'). */
public final class TweakKeys {
    public static final Preferences.Key<Float> hzAdjustment = PreferencesKeys.floatKey("hz_adjustment");
    public static final Preferences.Key<Long> pollDelayMs = PreferencesKeys.longKey("poll_delay_ms");
    public static final Preferences.Key<Boolean> psmOption = PreferencesKeys.booleanKey("psm_option");
    public static final Preferences.Key<Boolean> optionEnabled = PreferencesKeys.booleanKey("option_enabled");

    private TweakKeys() {
    }
}
