/*
 * An ActionResult carrying a non-null Toast, with equality and hashing taken from that Toast.
 */
package app.prefs;

import androidx.appcompat.widget.Toast;

public final class SuccessResult2 extends ActionResult {
    public final Toast toast;

    public SuccessResult2(Toast toast) {
        super();
        // Rejects a null toast at construction, which lets hashCode call toast.hashCode() without
        // a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toast, "lida");
        this.toast = toast;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult2)) {
            return false;
        }
        SuccessResult2 SuccessResult2 = (SuccessResult2) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.toast, SuccessResult2.toast)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.toast.hashCode();
    }

    public final String toString() {
        return "Success(\u2588\u2588)";
    }
}
