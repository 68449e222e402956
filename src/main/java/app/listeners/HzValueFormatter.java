/*
 * Formats a value as a Hz label through the session's Context, adding the folded string in
 * brackets for some indexes.
 */
package app.listeners;

import com.brabetra.gmh.R;

import kotlin.jvm.functions.Function1;

public final class HzValueFormatter implements Function1 {
    public final int index;
    public final TaskerActionSession session;

    public HzValueFormatter(TaskerActionSession session, int index) {
        this.index = index;
        this.session = session;
    }

    @Override
    public final Object invoke(Object value) {
        int index = this.index;
        TaskerActionSession session = this.session;
        // Only indexes 1, 3 and 5 take the suffix: index 3 gives the val_hz_s text, then " [", the
        // folded text and "]".
        switch (index) {
            case 1:
            case 3:
            case 5:
                return session.getContext().getString(R.string.val_hz_s, value) + " [" + session.getContext().getString(R.string.folded) + "]";
            default:
                return session.getContext().getString(R.string.val_hz_s, value);
        }
    }
}
