/*
 * Immutable pair of an UpdateChannel and an enabled flag. A null channel is rejected at
 * construction, so equals can compare channels by identity and hashCode can call the channel's
 * hashCode without a check. toString is constant text.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatePrefs {

    public final UpdateChannel updateChannel;

    public final boolean enabled;

    public UpdatePrefs(UpdateChannel updateChannel, boolean enabled) {
        Intrinsics.checkNotNullParameter(updateChannel, "updateChannel");
        this.updateChannel = updateChannel;
        this.enabled = enabled;
    }
    

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdatePrefs)) {
            return false;
        }
        UpdatePrefs otherVal = (UpdatePrefs) other;
        if (this.updateChannel != otherVal.updateChannel) {
            return false;
        }
        if (this.enabled != otherVal.enabled) {
            return false;
        }
        return true;
    }
    

    @Override
    public final int hashCode() {
        // For example, with enabled true the result is the channel's hash times 31, plus 1231.
        return (this.updateChannel.hashCode() * 31) + (this.enabled ? 1231 : 1237);
    }
    

    @Override
    public final String toString() {
        return "UpdatePrefs(\u2588\u2588)";
    }
    
}
