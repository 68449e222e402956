/*
 * Declares the DataStore keys for an overlay's mode, position, size, alpha and opt-in. The alpha,
 * posX, posY and size keys are the ones written by ApplyRefreshKeyCoroutine variants 0 to 3.
 */
package app.prefs;

public abstract class HzOverlayKeys {
    /**
     * The string names are what gets persisted; renaming one leaves values already stored under
     * the old name unread.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> modeKey = androidx.datastore.preferences.core.PreferencesKeys.intKey("hz_mntr_mode");
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> posXKey = androidx.datastore.preferences.core.PreferencesKeys.intKey("hz_pos_x");
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> posYKey = androidx.datastore.preferences.core.PreferencesKeys.intKey("hz_pos_y");
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> sizeKey = androidx.datastore.preferences.core.PreferencesKeys.intKey("hz_sz");
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> alphaKey = androidx.datastore.preferences.core.PreferencesKeys.intKey("hz_alp");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> optInKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("hz_opt_in");
    /**
     * Aliases the key object held by QuickSettingsKeys instead of declaring a new one, so both
     * names read and write the same stored value.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> ENABLED = QuickSettingsKeys.hzMntrOnKey;
}
