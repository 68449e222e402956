/*
 * Central table of typed DataStore preference keys: ten primary keys, each built from a stored
 * name, plus aliases that point at the very same Key objects. Because every alias shares identity
 * with a primary, a value written under one name is read back under every other name for it.
 * Declared abstract and holding only static fields, it is used without instances.
 */
package app.prefs;

public abstract class MiraFenKeys {
    /**
     * The string given to each factory is the name the value is stored under. Renaming that string
     * leaves existing stored values unreachable through the key, while the Java field name can
     * change freely.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> miraFenOn = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("pro_bat_on");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> miraFenNotif = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("pro_bat_notif");
    /**
     * An int key, so values read or written through it or its aliases upperKey and upperLimitKey
     * are Integers.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> miraFenLimited = androidx.datastore.preferences.core.PreferencesKeys.intKey("pro_bat_limd");
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> miraFenMin = androidx.datastore.preferences.core.PreferencesKeys.intKey("pro_bat_min");
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> passThruLimited = androidx.datastore.preferences.core.PreferencesKeys.intKey("pass_thru_limd");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> passThru = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("pass_thru");
    public static final androidx.datastore.preferences.core.Preferences.Key<java.util.Set<String>> miraFenCheds = androidx.datastore.preferences.core.PreferencesKeys.stringSetKey("pro_bat_cheds");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> passThruBadge = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("pass_thru_badge");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> miraFenReenable = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("pro_bat_reenable");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> miraFenPostMax = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("pro_bat_post_max");
    // The same keys under the names other decompiled callers use.
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> enabledKey = miraFenOn;
    /**
     * Aliases must stay below the fields they copy. Static fields initialize in text order, so an
     * alias moved above its source would capture null.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> ENABLED = miraFenOn;
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> upperKey = miraFenLimited;
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> upperLimitKey = miraFenLimited;
    /**
     * lowerKey and lowerLimitKey name pass_thru_limd, not pro_bat_min; that minimum is reachable
     * as miraFenMin or floorKey.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> lowerKey = passThruLimited;
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> lowerLimitKey = passThruLimited;
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> floorKey = miraFenMin;
    public static final androidx.datastore.preferences.core.Preferences.Key<java.util.Set<String>> schedulesKey = miraFenCheds;
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> extraKey = passThru;
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> flagKey = passThru;
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> toggleKey = passThruBadge;
    /**
     * defaultOnKey is the notification flag, not the on flag; the on flag is only reachable as
     * miraFenOn, enabledKey or ENABLED.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> defaultOnKey = miraFenNotif;
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> strictKey = miraFenPostMax;
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> linkedKey = miraFenReenable;
}
