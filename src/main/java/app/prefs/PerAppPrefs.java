/*
 * Immutable per-app list settings: three visibility switches, a filter mode, a sort key and an
 * integer, compared field by field. Construction rejects a null filterBy or sortBy through
 * Kotlin's parameter checks, which lets hashCode call their hashCode with no null test. Unlike the
 * other value classes here, toString spells out every field.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

public final class PerAppPrefs {
    public final boolean hideSystemApp;
    public final boolean applyOnLbs;
    public final boolean showNonLauncher;
    public final ResetMode filterBy;
    public final DisplayInfoKey sortBy;
    public final int ladyBugger;

    public PerAppPrefs(boolean hideSystemApp, boolean applyOnLbs, boolean showNonLauncher, ResetMode filterBy, DisplayInfoKey sortBy, int ladyBugger) {
        // Throws at once if either reference argument is null; the booleans and the int cannot be
        // null.
        Intrinsics.checkNotNullParameter(filterBy, "filterBy");
        Intrinsics.checkNotNullParameter(sortBy, "sortBy");
        this.hideSystemApp = hideSystemApp;
        this.applyOnLbs = applyOnLbs;
        this.showNonLauncher = showNonLauncher;
        this.filterBy = filterBy;
        this.sortBy = sortBy;
        this.ladyBugger = ladyBugger;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PerAppPrefs)) {
                return false;
            }
            if (this.hideSystemApp != ((PerAppPrefs) other).hideSystemApp) {
                return false;
            }
            if (this.applyOnLbs != ((PerAppPrefs) other).applyOnLbs) {
                return false;
            }
            if (this.showNonLauncher != ((PerAppPrefs) other).showNonLauncher) {
                return false;
            }
            // filterBy and sortBy are compared with !=, so by identity rather than by equals().
            if (this.filterBy != ((PerAppPrefs) other).filterBy) {
                return false;
            }
            if (this.sortBy != ((PerAppPrefs) other).sortBy) {
                return false;
            }
            if (this.ladyBugger != ((PerAppPrefs) other).ladyBugger) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The usual 31 fold over all six fields, with 1231/1237 for each boolean and ladyBugger
        // added as its raw int.
        return ((((((((((this.hideSystemApp ? 1231 : 1237) * 31) + (this.applyOnLbs ? 1231 : 1237)) * 31) + (this.showNonLauncher ? 1231 : 1237)) * 31) + this.filterBy.hashCode()) * 31) + this.sortBy.hashCode()) * 31) + this.ladyBugger;
    }

    @Override
    public final String toString() {
        // Produces output such as PerAppPrefs(hideSystemApp=true, applyOnLbs=false,
        // showNonLauncher=false, filterBy=..., sortBy=..., ladyBugger=0), with the two references
        // printed through their own toString.
        StringBuilder stringBuilder = new StringBuilder("PerAppPrefs(");
        stringBuilder.append("hideSystemApp=").append(this.hideSystemApp).append(", ");
        stringBuilder.append("applyOnLbs=").append(this.applyOnLbs).append(", ");
        stringBuilder.append("showNonLauncher=").append(this.showNonLauncher).append(", ");
        stringBuilder.append("filterBy=").append(this.filterBy).append(", ");
        stringBuilder.append("sortBy=").append(this.sortBy).append(", ");
        stringBuilder.append("ladyBugger=").append(this.ladyBugger);
        stringBuilder.append(')');
        String string = stringBuilder.toString();
        return string;
    }
}
