/*
 * Immutable snapshot of fifteen settings: on/off flags, four ints, a schedule list and a priority
 * among them, compared and hashed by value. equals walks the fields in declaration order and stops
 * at the first difference, and hashCode folds the same fields with multiplier 31. The two stay
 * consistent only if a new field is added to both.
 */
package app.prefs;

import java.util.List;

public final class MiraFenPrefs {

    public final boolean enabled;
    public final boolean notification;

    public final boolean limited;
    public final int minimum;
    public final int maximum;
    public final int postMax;
    public final boolean passThruOn;
    public final boolean passThruBadge;
    public final boolean reenable;
    /**
     * Raw List with no element type fixed here. equals and hashCode defer to the list's own
     * methods, so element equality decides.
     */
    public final List chedules;
    public final int priority;
    public final boolean charging;
    public final boolean screenOff;
    public final boolean wifi;
    public final boolean mobile;

    /**
     * Positional constructor taking fifteen arguments in field order. Same-typed neighbours such
     * as minimum, maximum and postMax are not told apart by the compiler if swapped.
     */
    public MiraFenPrefs(boolean enabled, boolean notification, boolean limited, int minimum, int maximum, int postMax, boolean passThruOn, boolean passThruBadge, boolean reenable, List chedules, int priority, boolean charging, boolean screenOff, boolean wifi, boolean mobile) {
        this.enabled = enabled;
        this.notification = notification;
        this.limited = limited;
        this.minimum = minimum;
        this.maximum = maximum;
        this.postMax = postMax;
        this.passThruOn = passThruOn;
        this.passThruBadge = passThruBadge;
        this.reenable = reenable;
        this.chedules = chedules;
        this.priority = priority;
        this.charging = charging;
        this.screenOff = screenOff;
        this.wifi = wifi;
        this.mobile = mobile;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiraFenPrefs)) {
            return false;
        }
        MiraFenPrefs miraFenPrefs = (MiraFenPrefs) obj;
        if (this.enabled != miraFenPrefs.enabled) {
            return false;
        }
        if (this.notification != miraFenPrefs.notification) {
            return false;
        }
        if (this.limited != miraFenPrefs.limited) {
            return false;
        }
        if (this.minimum != miraFenPrefs.minimum) {
            return false;
        }
        if (this.maximum != miraFenPrefs.maximum) {
            return false;
        }
        if (this.postMax != miraFenPrefs.postMax) {
            return false;
        }
        if (this.passThruOn != miraFenPrefs.passThruOn) {
            return false;
        }
        if (this.passThruBadge != miraFenPrefs.passThruBadge) {
            return false;
        }
        if (this.reenable != miraFenPrefs.reenable) {
            return false;
        }
        // Null-tolerant comparison: two null lists count as equal. hashCode, however, calls
        // chedules.hashCode() directly and so needs a non-null list.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chedules, miraFenPrefs.chedules)) {
            return false;
        }
        if (this.priority != miraFenPrefs.priority) {
            return false;
        }
        if (this.charging != miraFenPrefs.charging) {
            return false;
        }
        if (this.screenOff != miraFenPrefs.screenOff) {
            return false;
        }
        if (this.wifi != miraFenPrefs.wifi) {
            return false;
        }
        return this.mobile == miraFenPrefs.mobile;
    }

    public final int hashCode() {
        // i holds the hash of the first nine fields already multiplied by 31, so adding
        // chedules.hashCode() next continues the usual h*31+x chain. Int fields enter as raw
        // values and overflow wraps silently.
        int i = (((((((((this.enabled ? 1231 : 1237) * 31 + (this.notification ? 1231 : 1237)) * 31 + (this.limited ? 1231 : 1237)) * 31 + this.minimum) * 31 + this.maximum) * 31
                + this.postMax) * 31 + (this.passThruOn ? 1231 : 1237)) * 31 + (this.passThruBadge ? 1231 : 1237)) * 31 + (this.reenable ? 1231 : 1237)) * 31;
        return (((((this.chedules.hashCode() + i) * 31 + this.priority) * 31 + (this.charging ? 1231 : 1237)) * 31 + (this.screenOff ? 1231 : 1237)) * 31
                + (this.wifi ? 1231 : 1237)) * 31 + (this.mobile ? 1231 : 1237);
    }

    public final String toString() {
        // Returns a constant label with no field values.
        return "ProBatPrefs(\u2588\u2588)";
    }
}
