/*
 * Reacts to tab selection on the refresh rates screen. It derives a graph flag from the view
 * model's current HzModUiState and launches the job in the view model scope, where it is cancelled
 * when the view model is cleared rather than with the view. Unselect and reselect only check that
 * the tab is non-null.
 */
package app.rates;

import app.mirafen.ScheduleUpdateJob;
import androidx.lifecycle.ViewModelKt;
import com.google.android.material.tabs.TabLayout;
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

/**
 * On selection, schedules a ScheduleUpdateJob for the tab index in the view model scope.
 */
public final class RefreshRateTabListener implements TabLayout.OnTabSelectedListener {
    public final FragmentRefreshRates fragment;

    public RefreshRateTabListener(FragmentRefreshRates fragmentRefreshRates) {
        this.fragment = fragmentRefreshRates;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        boolean z;
        Intrinsics.checkNotNullParameter(tab, "tab");
        KProperty[] delegatedProperties = FragmentRefreshRates.delegatedProperties;
        FragmentRefreshRates fragmentRefreshRates = this.fragment;
        RefreshRateViewModel viewModel = fragmentRefreshRates.getViewModel();
        // Flag example: tab 0 always gives false. Tab 2 gives true only if the current
        // HzModUiState is non-null with showGraph true, and false while that state is still null.
        int i = tab.getPosition();
        if (i != 0) {
            // getValue reads the StateFlow's latest value synchronously; the cast fails if
            // getHzModState does not return a StateFlow.
            HzModUiState hzModUiState = (HzModUiState) ((StateFlow) fragmentRefreshRates.getViewModel().getHzModState()).getValue();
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
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleUpdateJob(i, null, viewModel, z));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
