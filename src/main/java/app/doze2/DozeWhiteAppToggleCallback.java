/*
 * Handles a switch flip in DozeWhiteActivity's app list. It takes the app, its row position and
 * whether the app is being added, then asks the view model to search that package with ADDED or
 * REMOVED. It passes along a refresher bound to the same row.
 */
package app.doze2;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.ChangeType;
import app.backup.SystemWhitelistApp;

import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity;

import kotlin.Unit;

public final class DozeWhiteAppToggleCallback implements kotlin.jvm.functions.Function3 {

    public final RecyclerView $recyclerView;
    public final DozeWhiteActivity activity;

    public DozeWhiteAppToggleCallback(DozeWhiteActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.$recyclerView = recyclerView;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        SystemWhitelistApp app = (SystemWhitelistApp) p1;
        int position = ((Integer) p2).intValue();
        boolean isAdd = ((Boolean) p3).booleanValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app, "app");
        String packageName0 = app.packageName;

        // The position comes from the caller and is kept in the refresher. It must still point at
        // this app's row when the search reports back, or a different row is rebound.
        if (isAdd) {
            DozeWhiteViewModel viewModel0 = activity.getViewModel();
            DozeWhiteAdapterRefresher refresher0 = new DozeWhiteAdapterRefresher(this.$recyclerView, position, 0);
            viewModel0.search(packageName0, ChangeType.ADDED, refresher0);
        } else {
            DozeWhiteViewModel viewModel1 = activity.getViewModel();
            DozeWhiteAdapterRefresher refresher1 = new DozeWhiteAdapterRefresher(this.$recyclerView, position, 1);
            viewModel1.search(packageName0, ChangeType.REMOVED, refresher1);
        }
        return Unit.INSTANCE;
    }
}
