/*
 * Row-refresh callback for the whitelist list. When the Boolean it receives is false, it tells the
 * RecyclerView's adapter that the item at the stored position changed, so that row is rebound.
 */
package app.doze2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

public final class DozeWhiteAdapterRefresher implements kotlin.jvm.functions.Function1 {

    public final RecyclerView $recyclerView;
    public final int $position;
    public final int mode;

    public DozeWhiteAdapterRefresher(RecyclerView recyclerView, int position, int mode) {
        this.mode = mode;
        this.$recyclerView = recyclerView;
        this.$position = position;
    }

    @Override
    public final Object invoke(Object p1) {
        // Both modes run identical code. DozeWhiteAppToggleCallback uses mode 0 for additions and
        // mode 1 for removals.
        switch (mode) {
            case 0:
                boolean found0 = ((Boolean) p1).booleanValue();
                if (!found0) {
                    RecyclerView.Adapter adapter0 = this.$recyclerView.getAdapter();
                    // Without an adapter nothing is notified, and a true value leaves the row as
                    // it is.
                    if (adapter0 != null) {
                        adapter0.notifyItemChanged(this.$position);
                    }
                }
                return Unit.INSTANCE;
            default:
                boolean found1 = ((Boolean) p1).booleanValue();
                if (!found1) {
                    RecyclerView.Adapter adapter1 = this.$recyclerView.getAdapter();
                    if (adapter1 != null) {
                        adapter1.notifyItemChanged(this.$position);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
