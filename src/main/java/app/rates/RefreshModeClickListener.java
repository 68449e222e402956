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
import bd.ActivityNavigator;
import app.work2.ActivityTransitionHelper;
import android.app.ActivityOptions;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

/**
 * One listener class serves several controls. mode, fixed at construction, picks the action. Any
 * mode other than 0 to 4 opens the Hz monitor screen.
 */
public final class RefreshModeClickListener implements View.OnClickListener {
    public final int mode;
    public final FragmentRefreshRates rates;

    public RefreshModeClickListener(FragmentRefreshRates fragmentRefreshRates, int mode) {
        this.mode = mode;
        this.rates = fragmentRefreshRates;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Mode 0 does not navigate. It starts a SettingsPermissionTask for the main view
            // model, and the retry button uses this path.
            case 0: {
                MainViewModel mainViewModel = (MainViewModel) this.rates.mainViewModelDelegate.getValue();
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsPermissionTask(mainViewModel, null, 3));
                return;
            }
            // Modes 1 to 3, and the default, open a screen with transition options built from the
            // same fragment.
            case 1: {
                androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) this.rates.requireActivity();
                ActivityOptions options = ActivityTransitionHelper.createOptions(this.rates.P());
                ActivityNavigator.start(activity, new Intent(activity, KeepModeActivity.class), options);
                return;
            }
            case 2: {
                androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) this.rates.requireActivity();
                ActivityOptions options = ActivityTransitionHelper.createOptions(this.rates.P());
                ActivityNavigator.start(activity, new Intent(activity, PerAppActivity.class), options);
                return;
            }
            case 3: {
                androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) this.rates.requireActivity();
                ActivityOptions options = ActivityTransitionHelper.createOptions(this.rates.P());
                ActivityNavigator.start(activity, new Intent(activity, BrimeNoActivity.class), options);
                return;
            }
            // The AOD screen opens only when the current overlay state exists and has
            // overlayEnabled set. A null state or a disabled overlay makes the click do nothing.
            case 4: {
                kotlin.reflect.KProperty[] bindingProperties = FragmentRefreshRates.bindingProperties;
                HzModUiState hzModUiState = (HzModUiState) ((StateFlow) this.rates.getRatesViewModel().uiStates.hzModState).getValue();
                if (hzModUiState != null && hzModUiState.overlayEnabled) {
                    androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) this.rates.requireActivity();
                    ActivityOptions options = ActivityTransitionHelper.createOptions(this.rates.P());
                    ActivityNavigator.start(activity, new Intent(activity, AodHzActivity.class), options);
                }
                return;
            }
            default: {
                androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) this.rates.requireActivity();
                ActivityOptions options = ActivityTransitionHelper.createOptions(this.rates.P());
                ActivityNavigator.start(activity, new Intent(activity, HzMntrActivity.class), options);
                return;
            }
        }
    }
}
