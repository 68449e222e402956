/*
 * Immutable holder for a result code, an extras bundle and an enabled flag, each set once in the
 * constructor in the order code, bundle, flag.
 */
package tasker.result;

import android.os.Bundle;

public final class ResultData {
    public final boolean enabled;
    public final Bundle extras;
    public final int resultCode;

    public ResultData(int i, Bundle bundle, boolean z) {
        this.resultCode = i;
        this.extras = bundle;
        this.enabled = z;
    }
}
