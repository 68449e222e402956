/*
 * Holds DataStore preference keys as static constants typed by the value they store. Several
 * constants are aliases that point to the same key object under a second name, or reuse keys
 * declared in MiraFenKeys. Reads and writes through either name therefore hit the same stored
 * entry. The string passed to each factory is the name stored on disk.
 */
package app.prefs;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PrefKeys {
    /**
     * The string is the stored name; renaming it leaves values saved under the old name unread.
     */
    public static final Preferences.Key<Boolean> hideSystemApp = PreferencesKeys.booleanKey("hide_sys");
    public static final Preferences.Key<Boolean> showNonLauncher = PreferencesKeys.booleanKey("show_nl");
    public static final Preferences.Key<String> filterBy = PreferencesKeys.stringKey("filtby");
    public static final Preferences.Key<String> sortBy = PreferencesKeys.stringKey("sortby");
    // The same keys under the names DispatchingCollector reads.
    public static final Preferences.Key<Boolean> hideSystemAppKey = hideSystemApp;
    public static final Preferences.Key<Boolean> showNonLauncherKey = showNonLauncher;
    public static final Preferences.Key<String> filterByKey = filterBy;
    public static final Preferences.Key<String> sortByKey = sortBy;
    /**
     * levelKey stores an int while the level keys further down store floats, so the two kinds are
     * not interchangeable.
     */
    public static final Preferences.Key<Integer> levelKey = PreferencesKeys.intKey("level");
    // The battery-protection values AppStateController writes: the charge limit (updateThreshold), pass-through
    // (setEnabled, as the first commit's pass-through switch calls it), the pass-through limit (syncLimit),
    // "apply after max" (setAutoMode) and protection itself (setTracking, with the accessibility service).
    public static final Preferences.Key<Integer> thresholdKey = MiraFenKeys.miraFenLimited;
    public static final Preferences.Key<Boolean> enabledKey = MiraFenKeys.passThru;
    public static final Preferences.Key<Integer> limitKey = MiraFenKeys.passThruLimited;
    public static final Preferences.Key<Boolean> autoModeKey = MiraFenKeys.miraFenPostMax;
    public static final Preferences.Key<Boolean> trackingKey = MiraFenKeys.miraFenOn;
    /**
     * A string-set key: each write stores a whole set that replaces the previous one.
     */
    public static final Preferences.Key<java.util.Set<String>> appsKey = PreferencesKeys.stringSetKey("apps");
    public static final Preferences.Key<Float> minThresholdKey = PreferencesKeys.floatKey("min_threshold");
    public static final Preferences.Key<Float> maxThresholdKey = PreferencesKeys.floatKey("max_threshold");
    public static final Preferences.Key<Boolean> powerSavingKey = PreferencesKeys.booleanKey("power_saving");
    public static final Preferences.Key<Boolean> screenSavingKey = PreferencesKeys.booleanKey("screen_saving");
    public static final Preferences.Key<Boolean> dozeModeKey = PreferencesKeys.booleanKey("doze_mode");
    public static final Preferences.Key<Boolean> keepAliveFoldedKey = PreferencesKeys.booleanKey("keep_alive_folded");
    /** Keep smooth in power saving: the key the engine reads (SettingsController.keepRrmKey). */
    public static final Preferences.Key<Boolean> keepAliveKey = PreferencesKeys.booleanKey("keep_rrm");
    public static final Preferences.Key<Float> minLevelKey = PreferencesKeys.floatKey("min_level");
    public static final Preferences.Key<Float> maxLevelKey = PreferencesKeys.floatKey("max_level");
    public static final Preferences.Key<Float> criticalLevelKey = PreferencesKeys.floatKey("critical_level");
    public static final Preferences.Key<Float> warnLevelKey = PreferencesKeys.floatKey("warn_level");
    public static final Preferences.Key<String> minLevelRatesKey = PreferencesKeys.stringKey("min_level_rates");
    public static final Preferences.Key<String> maxLevelRatesKey = PreferencesKeys.stringKey("max_level_rates");
    public static final Preferences.Key<String> minThresholdRatesKey = PreferencesKeys.stringKey("min_threshold_rates");
    public static final Preferences.Key<String> maxThresholdRatesKey = PreferencesKeys.stringKey("max_threshold_rates");
    public static final Preferences.Key<String> criticalLevelRatesKey = PreferencesKeys.stringKey("critical_level_rates");
    public static final Preferences.Key<String> warnLevelRatesKey = PreferencesKeys.stringKey("warn_level_rates");
    public static final Preferences.Key<String> profileKey = PreferencesKeys.stringKey("profile");
    /**
     * The stored names of monitoringKey and notificationsKey differ from the constant names;
     * search by the string when tracing saved data.
     */
    public static final Preferences.Key<Boolean> monitoringKey = PreferencesKeys.booleanKey("dis_syn");
    public static final Preferences.Key<Boolean> notificationsKey = PreferencesKeys.booleanKey("res_syn");
    public static final Preferences.Key<Boolean> stateKey = PreferencesKeys.booleanKey("state");
    public static final Preferences.Key<Boolean> toggleKey = PreferencesKeys.booleanKey("toggle");
    public static final Preferences.Key<String> modeKey = PreferencesKeys.stringKey("mode");
    public static final Preferences.Key<String> showKey = PreferencesKeys.stringKey("show");
}
