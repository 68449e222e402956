/*
 * Immutable update record: a flag read through getActive, a timestamp, AppDetails and a retry
 * count. equals and hashCode use all four fields, and info is compared null-safely.
 */
package app.prefs;

import app.model.resolution.AppDetails;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateData {

    public final boolean enabled;

    /** Whether an update is available (the stored flag). */
    public final boolean getActive() {
        return enabled;
    }

    public final long timestampMillis;

    /**
     * May be null; equals and hashCode handle that.
     */
    public final AppDetails info;

    public final int retryCount;

    public UpdateData(boolean enabled, long timestampMillis, AppDetails info, int retryCount) {
        this.enabled = enabled;
        this.timestampMillis = timestampMillis;
        this.info = info;
        this.retryCount = retryCount;
    }
    

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateData)) {
            return false;
        }
        UpdateData otherVal = (UpdateData) other;
        if (this.enabled != otherVal.enabled) {
            return false;
        }
        if (this.timestampMillis != otherVal.timestampMillis) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, otherVal.info)) {
            return false;
        }
        if (this.retryCount != otherVal.retryCount) {
            return false;
        }
        return true;
    }
    

    @Override
    public final int hashCode() {
        // The timestamp is folded to an int as Long.hashCode does, by XOR-ing its high 32 bits
        // with its low 32 bits; a null info adds 0, and retryCount is added last. For example, a
        // timestampMillis of 0x100000001 folds to 0.
        return (((((this.enabled ? 1231 : 1237) * 31) + (int) (this.timestampMillis ^ (this.timestampMillis >>> 32))) * 31) + (this.info != null ? this.info.hashCode() : 0)) * 31 + this.retryCount;
    }
    

    @Override
    public final String toString() {
        // Constant text that includes no field values.
        return "UpdateData(\u2588\u2588)";
    }
    
}
