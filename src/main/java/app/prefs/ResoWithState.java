/*
 * Pairs a Resolution with an enabled flag as a value object. Two instances are equal when both the
 * resolution, by its equals, and the flag match.
 */
package app.prefs;

import app.model.resolution.Resolution;

public final class ResoWithState {

    public final Resolution reso;
    public final boolean enabled;

    public ResoWithState(Resolution resolution, boolean enabled) {
        this.reso = resolution;
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResoWithState)) {
            return false;
        }
        ResoWithState resoWithState = (ResoWithState) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reso, resoWithState.reso)) {
            return false;
        }
        return this.enabled == resoWithState.enabled;
    }

    public final int hashCode() {
        // Calls reso.hashCode() directly, so a null resolution throws here though equals would
        // accept it. The flag hashes as 1231 or 1237, as Boolean.hashCode does.
        return (this.reso.hashCode() * 31) + (this.enabled ? 1231 : 1237);
    }

    public final String toString() {
        return "ResoWithState(\u2588\u2588)";
    }
}
