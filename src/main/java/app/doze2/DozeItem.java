/*
 * Immutable list row for one doze entry, holding its preformatted date, start and end times, mode
 * and reason, with field-by-field equality, hashing and a readable string form.
 */
package app.doze2;

import app.prefs.Helpers;

public final class DozeItem extends DozeListItemUiModel {
    public final String formattedDate;
    public final String formattedTimeFrom;
    public final String formattedTimeTo;
    public final String mode;
    public final String reason;

    public DozeItem(String formattedDate, String formattedTimeFrom, String formattedTimeTo, String mode, String reason) {
        super();
        // Only mode is rejected when null; the other strings are stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
        this.formattedDate = formattedDate;
        this.formattedTimeFrom = formattedTimeFrom;
        this.formattedTimeTo = formattedTimeTo;
        this.mode = mode;
        this.reason = reason;
    }

    @Override
    public boolean equals(final Object o) {
        // The identity check is a shortcut; the field checks below would also return true.
        if (this == o) return true;
        if (!(o instanceof DozeItem)) return false;

        final DozeItem dozeItem = (DozeItem)o;

        // areEqual treats two nulls as equal, so a null field compares safely here.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(formattedDate, dozeItem.formattedDate)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(formattedTimeFrom, dozeItem.formattedTimeFrom)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(formattedTimeTo, dozeItem.formattedTimeTo)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(mode, dozeItem.mode)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(reason, dozeItem.reason)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds in the fields in declaration order. Each later string goes through
        // Helpers.hashString with the running result and 31, and reason is added last, counting as
        // 0 when null.
        int result = formattedDate.hashCode() * 31;
        result = Helpers.hashString(formattedTimeFrom, result, 31);
        result = Helpers.hashString(formattedTimeTo, result, 31);
        result = Helpers.hashString(mode, result, 31);
        return result + (reason == null ? 0 : reason.hashCode());
    }

    @Override
    public String toString() {
        // A null field prints as "null"; for example, a missing reason ends the text with
        // "reason=null)".
        StringBuilder builder = new StringBuilder("DozeItem(formattedDate=").append(formattedDate).append(", formattedTimeFrom=").append(formattedTimeFrom).append(", formattedTimeTo=").append(formattedTimeTo).append(", mode=").append(mode).append(", reason=");
        builder.append(reason);
        builder.append(')');
        return builder.toString();
    }
}
