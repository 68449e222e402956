package app.rates;

import app.mirafen.ScheduleUpdateJob;
import app.worker.LifecycleKt;
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates;
import kh.BuildersKt;
import qe.Intrinsics;
import we.KProperty;

/**
 * On callback a, schedules a ScheduleUpdateJob for the tab index in the view model scope.
 */
public final class RefreshRateTabListener implements u8.d_2 {
    public final FragmentRefreshRates fragment;

    public RefreshRateTabListener(FragmentRefreshRates fragmentRefreshRates) {
        this.fragment = fragmentRefreshRates;
    }

    @Override
    public final void a(u8.f_2 tab) {
        boolean z;
        Intrinsics.f(tab, "tab");
        KProperty[] delegatedProperties = FragmentRefreshRates.delegatedProperties;
        FragmentRefreshRates fragmentRefreshRates = this.fragment;
        RefreshRateViewModel viewModel = fragmentRefreshRates.getViewModel();
        int i = tab.f;
        // Tab 0 never asks for the graph. Other tabs ask only when an hz state exists and its
        // showGraph is set, so a null state means no graph.
        if (i != 0) {
            HzModUiState hzModUiState = (HzModUiState) ((nh.z0_2) fragmentRefreshRates.getViewModel().hzFlow.state).j();
            if (hzModUiState != null) {
                z = true;
                if (!hzModUiState.showGraph) {
                    z = false;
                }
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        BuildersKt.v(LifecycleKt.getViewModelScope(viewModel), null, null, new ScheduleUpdateJob(i, null, viewModel, z), 3);
    }

    /**
     * b and c only check that tab is non-null.
     */
    @Override
    public final void b(u8.f_2 tab) {
        Intrinsics.f(tab, "tab");
    }

    @Override
    public final void c(u8.f_2 tab) {
        Intrinsics.f(tab, "tab");
    }
}
