package app.rates.live;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.work2.ActivityTransitionHelper;

import bd.ActivityNavigator;

import com.brabetra.gmh.ui.aodhz.AodHzActivity;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;
import com.brabetra.gmh.ui.hzmntr.HzMntrActivity;
import com.brabetra.gmh.ui.kms.KeepModeActivity;
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates;
import com.brabetra.gmh.ui.perapp.PerAppActivity;

import app.main.MainViewModel;
import app.main.SettingsPermissionTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The option rows of the refresh-rate screen, the modes of the merged app.rates
 * RefreshModeClickListener that the app builds: 0 (the retry of the failed-to-load view) loads the
 * profiles again, 1 opens the keep-smooth screen, 2 the per-app screen, 3 the brightness screen, 4
 * (pause row) the AOD screen only while its feature is on, and any other mode the Hz monitor.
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
                MainViewModel mainViewModel = this.rates.getMainViewModel();
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsPermissionTask(mainViewModel, null, 3));
                return;
            }
            case 1:
                open(KeepModeActivity.class);
                return;
            case 2:
                open(PerAppActivity.class);
                return;
            case 3:
                open(BrimeNoActivity.class);
                return;
            // The old code read an overlay state (HzModUiState) that nothing produces; the row's own
            // switch shows the screen-off Hz feature's state, and the screen opens only while it is on.
            case 4:
                if (rates.getBinding().swAodHz.isChecked()) {
                    open(AodHzActivity.class);
                }
                return;
            default:
                open(HzMntrActivity.class);
                return;
        }
    }

    private void open(Class<?> screen) {
        FragmentActivity activity = rates.requireActivity();
        ActivityOptions options = ActivityTransitionHelper.createOptions(rates.requireContext());
        ActivityNavigator.start(activity, new Intent(activity, screen), options);
    }
}
