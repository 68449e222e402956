/*
 * Immutable record of one app's change on a system whitelist: package name, label, the change kind
 * and an icon flow. Equality covers all four fields, while the text form prints nothing about
 * them.
 */
package app.backup;

import app.flow.IconFlow;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.Helpers;

public final class SystemWhitelistApp {

    public final String packageName;

    public final String label;
    public final ChangeType change;
    public final IconFlow details;

    public SystemWhitelistApp(String packageName, String label, ChangeType change, IconFlow details) {
        super();
        // Only label is rejected when null; packageName, change and details are stored unchecked.
        Intrinsics.checkNotNullParameter(label, "label");
        this.packageName = packageName;
        this.label = label;
        this.change = change;
        this.details = details;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SystemWhitelistApp)) return false;
        SystemWhitelistApp that = (SystemWhitelistApp) o;
        if (!Intrinsics.areEqual(packageName, that.packageName)) return false;
        if (!Intrinsics.areEqual(label, that.label)) return false;
        // ChangeType is an enum, so comparing by identity is exact.
        if (change != that.change) return false;
        return Intrinsics.areEqual(details, that.details);
    }
    @Override
    public int hashCode() {
        int result = packageName.hashCode() * 31;
        result = Helpers.hashStep(label, result, 31);
        // A null change adds 0 before the running value is multiplied by 31 again.
        result = (result + (change == null ? 0 : change.hashCode())) * 31;
        return details.hashCode() + result;
    }

    @Override
    public String toString() {
        // Returns the same constant for every instance, so log output cannot tell two entries
        // apart.
        return "SystemWhitelistApp(\u2588\u2588)";
    }
}
