/*
 * Immutable value type holding a device-idle mode, a numeric time and an optional reason, with
 * equality, hashing and text form derived from all three fields. The constructor rejects a null
 * mode, while reason may be null.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.Helpers;

public final class DeviceIdleEntry {
    public final String mode;

    /**
     * Stored as given; nothing here checks its sign or unit.
     */
    public final long time;

    public final String reason;

    public DeviceIdleEntry(String mode, long time, String reason) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.mode = mode;
        this.time = time;
        this.reason = reason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceIdleEntry)) return false;
        DeviceIdleEntry that = (DeviceIdleEntry) o;
        // Mode and reason are compared with a null-aware equality, so two entries with null
        // reasons and matching mode and time are equal.
        if (!Intrinsics.areEqual(mode, that.mode)) return false;
        if (time != that.time) return false;
        return Intrinsics.areEqual(reason, that.reason);
    }
    @Override
    public int hashCode() {
        int result = mode.hashCode();
        // Folds the 64-bit time into an int by XOR of its high and low halves; for example, a time
        // of 1L << 32 contributes 1.
        result = 31 * result + (int) (time ^ (time >>> 32));
        // A null reason contributes 0, which matches the null-tolerant comparison in equals.
        result = 31 * result + (reason == null ? 0 : reason.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return Helpers.appendAndClose(new StringBuilder("DeviceIdleEntry(mode=").append(mode)
                .append(", time=").append(time)
                .append(", reason="), reason, ')');
    }
}
