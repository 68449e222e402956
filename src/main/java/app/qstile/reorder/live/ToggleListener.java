package app.qstile.reorder.live;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.backup.ChangeType;
import app.backup.SystemWhitelistApp;
import app.doze2.DozeWhiteAppToggleCallback;
import app.ui.holder.AppViewHolder;
import app.ui.holder.DozeWhiteListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The switch listener of the merged app.qstile.reorder.ToggleListener that the app builds (kind
 * 5): a row of the doze whitelist, with first the row's AppViewHolder and second the
 * DozeWhiteListAdapter; kind is kept for the callers' constructor shape.
 */
public final class ToggleListener implements Function2<Object, Object, Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ToggleListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Unit invoke(Object view, Object value) {
        ViewHolder holder = (AppViewHolder) first;
        DozeWhiteListAdapter adapter = (DozeWhiteListAdapter) second;
        Boolean boolValue = (Boolean) value;
        int row = holder.getBindingAdapterPosition();
        // A position of -1 (NO_POSITION) skips the row, so the list is never indexed with -1.
        if (row != -1) {
            SystemWhitelistApp uiState = adapter.getCurrentList().get(row);
            // The listener hears only real changes: a switch state equal to whether the app is
            // already marked ADDED sends nothing. value must not be null, since it is unboxed.
            if ((uiState.change == ChangeType.ADDED) != boolValue) {
                DozeWhiteAppToggleCallback listener = adapter.getListener();
                if (listener != null) {
                    listener.invoke(uiState, row, boolValue);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
