/*
 * Groups preference keys for the animod settings and the disabler badge. The three keys built with
 * the raw Key constructor carry no value type, so reads through them return Object and callers
 * must cast.
 */
package app.prefs;

public abstract class FeatureKeys {

    /**
     * Some fields come from m6.e_2.d and others from the androidx.datastore.preferences.core.Preferences.Key constructor directly.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> animodOn = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("animod_on");
    /**
     * The raw type also lets any value type be written under these names without a compile error.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key animodAd = new androidx.datastore.preferences.core.Preferences.Key( "animod_ad");
    public static final androidx.datastore.preferences.core.Preferences.Key animodWts = new androidx.datastore.preferences.core.Preferences.Key("animod_wts");
    public static final androidx.datastore.preferences.core.Preferences.Key animodAts = new androidx.datastore.preferences.core.Preferences.Key( "animod_ats");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> disablerBadge  = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("disabler_badge");

}
