/*
 * Routes a click in FragmentRefreshRates by mode. Mode 0 starts a SettingsPermissionTask in the
 * MainViewModel's scope. Modes 1 to 3 and any mode outside 0 to 4 open KeepModeActivity,
 * PerAppActivity, BrimeNoActivity or HzMntrActivity. Mode 4 opens AodHzActivity only while the
 * current HzMod state has its overlay enabled. Every screen is opened through ActivityNavigator
 * with transition options from ActivityTransitionHelper.
 */
package app.rates;

import android.content.Intent;
import android.view.View;

import com.brabetra.gmh.ui.aodhz.AodHzActivity;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;
import com.brabetra.gmh.ui.hzmntr.HzMntrActivity;
import com.brabetra.gmh.ui.kms.KeepModeActivity;
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates;
import com.brabetra.gmh.ui.perapp.PerAppActivity;

import app.main.MainViewModel;
import app.main.SettingsPermissionTask;
import app.navigation.ActivityNavigator;
import app.work2.ActivityTransitionHelper;
import app.transition.TransitionOptions;

public final class RefreshModeClickListener implements View.OnClickListener {
    /**
     * Fixed for each listener; 0 to 4 pick a case, and every other value opens HzMntrActivity.
     */
    public final int mode;
    public final FragmentRefreshRates rates;

    public RefreshModeClickListener(FragmentRefreshRates fragmentRefreshRates, int mode) {
        this.mode = mode;
        this.rates = fragmentRefreshRates;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MainViewModel mainViewModel = (MainViewModel) this.rates.mainViewModelDelegate.getValue();
                // The task runs in the MainViewModel's scope, so it is tied to the view model
                // rather than the clicked view.
                kh.c0_2.v(androidx.lifecycle.ViewModelKt.getViewModelScope(mainViewModel), null, null, new SettingsPermissionTask(mainViewModel, null, 3), 3);
                return;
            }
            case 1: {
                j.m_2 activity = this.rates.O();
                // Each navigation case builds its options from the fragment's P() result and
                // starts the target with the activity from O().
                TransitionOptions options = ActivityTransitionHelper.createOptions(this.rates.P());
                ActivityNavigator.start(activity, new Intent(activity, KeepModeActivity.class), options);
                return;
            }
            case 2: {
                j.m_2 activity = this.rates.O();
                TransitionOptions options = ActivityTransitionHelper.createOptions(this.rates.P());
                ActivityNavigator.start(activity, new Intent(activity, PerAppActivity.class), options);
                return;
            }
            case 3: {
                j.m_2 activity = this.rates.O();
                TransitionOptions options = ActivityTransitionHelper.createOptions(this.rates.P());
                ActivityNavigator.start(activity, new Intent(activity, BrimeNoActivity.class), options);
                return;
            }
            case 4: {
                we.s_2[] bindingProperties = FragmentRefreshRates.bindingProperties;
                // Reads the current value of the hzModState holder at click time; it can be null
                // before the first state arrives.
                HzModUiState hzModUiState = (HzModUiState) ((nh.z0_2) this.rates.getRatesViewModel().uiStates.hzModState).j();
                // If there is no state yet or the overlay is off, the click does nothing.
                if (hzModUiState != null && hzModUiState.overlayEnabled) {
                    j.m_2 activity = this.rates.O();
                    TransitionOptions options = ActivityTransitionHelper.createOptions(this.rates.P());
                    ActivityNavigator.start(activity, new Intent(activity, AodHzActivity.class), options);
                }
                return;
            }
            default: {
                j.m_2 activity = this.rates.O();
                TransitionOptions options = ActivityTransitionHelper.createOptions(this.rates.P());
                ActivityNavigator.start(activity, new Intent(activity, HzMntrActivity.class), options);
                return;
            }
        }
    }
}
