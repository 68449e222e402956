/*
 * Success case of Result that carries a list payload, with value equality on that payload.
 */
package app.prefs;

import java.util.List;

public final class SuccessResult extends Result {
    /**
     * Typed Object although the constructor accepts only a List. equals and hashCode both tolerate
     * a null value.
     */
    public final Object data;

    public SuccessResult(List data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuccessResult)) {
            return false;
        } else {
            SuccessResult that = (SuccessResult) other;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.data, that.data);
        }
    }

    @Override
    public final int hashCode() {
        return this.data == null ? 0 : this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ')';
    }
}
