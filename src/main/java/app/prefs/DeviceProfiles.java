/*
 * Immutable holder of five lists, compared and hashed by content. ListPrefsCompute reads profilesC
 * as the unfolded rate list, profilesD as the folded one and profilesE as the allowed modes.
 */
package app.prefs;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceProfiles {
    public final List profilesA;
    public final List profilesB;
    public final List profilesC;
    public final List profilesD;
    public final List profilesE;

    public DeviceProfiles(List profilesA, List profilesB, List profilesC, List profilesD, List profilesE) {
        this.profilesA = profilesA;
        this.profilesB = profilesB;
        this.profilesC = profilesC;
        this.profilesD = profilesD;
        this.profilesE = profilesE;
    }

    /**
     * Returns true for the same instance. Otherwise the other object must be a DeviceProfiles
     * whose five lists are each equal in order. Intrinsics.areEqual treats two nulls in the same
     * slot as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DeviceProfiles)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.profilesA, ((DeviceProfiles) other).profilesA)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.profilesB, ((DeviceProfiles) other).profilesB)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.profilesC, ((DeviceProfiles) other).profilesC)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.profilesD, ((DeviceProfiles) other).profilesD)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.profilesE, ((DeviceProfiles) other).profilesE)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on each list directly, so all five must be non-null here. Because
        // List.hashCode depends only on elements, lists of different types with the same contents
        // hash alike.
        return (((((((this.profilesA.hashCode() * 31) + this.profilesB.hashCode()) * 31) + this.profilesC.hashCode()) * 31) + this.profilesD.hashCode()) * 31) + this.profilesE.hashCode();
    }

    @Override
    public final String toString() {
        return "DeviceProfiles(\u2588\u2588)";
    }
}
